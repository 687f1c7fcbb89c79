// Stand-in for the category management server session: keeps the categories of the parties in memory.
package com.comnitel.service.category.spi.session;

import com.comnitel.service.category.CategoryDeleteException;
import com.comnitel.service.category.CategoryExistException;
import com.comnitel.service.category.spi.transfer.Category;
import com.comnitel.service.category.transfer.CategoryDraft;
import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.spi.transfer.EntityValueIterator;
import com.comnitel.service.transfer.ListEntityValueIterator;
import com.comnitel.slm.party.service.session.PartyManagerLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CategoryManagementLocal {

    private final PartyManagerLocal partyManager;
    private final List<Category> categories = new ArrayList<Category>();
    private long lastKey;

    public CategoryManagementLocal(PartyManagerLocal partyManager) {
        this.partyManager = partyManager;
    }

    /** The root category of the view, made on first use. */
    public synchronized Category getRootCategory(String view) {
        for (Category root : containees(null)) {
            if (root.getName().equals(view)) {
                return root;
            }
        }
        return store(view, null);
    }

    public synchronized Category createCategory(CategoryDraft draft) throws CategoryExistException {
        for (Category sibling : containees(draft.getContainer())) {
            if (sibling.getName().equals(draft.getName())) {
                throw new CategoryExistException("A category named " + draft.getName() + " is already there");
            }
        }
        return store(draft.getName(), draft.getContainer());
    }

    public synchronized EntityValueIterator getContainees(Category category) {
        return new ListEntityValueIterator<Category>(containees(category.getEntityKey()), new Category[0]);
    }

    /** Refuses a category that still holds categories or parties. */
    public synchronized void deleteCategory(Category category) throws CategoryDeleteException {
        EntityKey key = category.getEntityKey();
        if (!containees(key).isEmpty() || partyManager.getParties(key).getNext(1).length > 0) {
            throw new CategoryDeleteException("Category " + category.getName() + " is not empty");
        }
        categories.removeIf(stored -> stored.getEntityKey().equals(key));
    }

    private List<Category> containees(EntityKey container) {
        List<Category> found = new ArrayList<Category>();
        for (Category category : categories) {
            if (Objects.equals(category.getContainer(), container)) {
                found.add(category);
            }
        }
        return found;
    }

    private Category store(String name, EntityKey container) {
        CategoryDraft category = new CategoryDraft();
        category.setEntityKey(new EntityKey(++lastKey));
        category.setName(name);
        category.setContainer(container);
        categories.add(category);
        return category;
    }
}
