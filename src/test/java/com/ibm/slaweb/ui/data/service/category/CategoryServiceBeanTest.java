/*
 * Tests CategoryServiceBean through the adapters it takes and returns: getting a root category by
 * view name, creating categories inside another, finding one by exact name, and deleting. Each
 * test instance gets its own view name from a shared counter, so categories made in one test
 * cannot show up under another test's root. The delete check also uses PartyServiceBean, because a
 * party placed in a category has to block that category's deletion.
 */
package com.ibm.slaweb.ui.data.service.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.comnitel.service.category.spi.transfer.Category;
import com.comnitel.service.category.transfer.CategoryDraft;
import com.comnitel.slm.party.service.transfer.PartyDraft;
import com.ibm.flex.util.io.CategoryExternalizationAdapter;
import com.ibm.slaweb.example.HostReply;
import com.ibm.slaweb.ui.data.service.party.PartyServiceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CategoryServiceBeanTest {

    private static final AtomicInteger tests = new AtomicInteger();

    private final CategoryServiceBean bean = new CategoryServiceBean();
    /**
     * JUnit makes a new instance for each test method, so incrementAndGet gives each test a
     * different view, such as "category test 1" and "category test 2".
     */
    private final String view = "category test " + tests.incrementAndGet();

    @Test
    public void getRootCategoryGivesTheSameRootOfAView() throws Exception {
        CategoryExternalizationAdapter root = bean.getRootCategory(view);

        assertEquals(view, category(root).getName());
        // A second call with the same view must give the same root. The roots are compared by
        // entity key, not by adapter.
        assertEquals(category(root).getEntityKey(), category(bean.getRootCategory(view)).getEntityKey());
        HostReply.of(root);
    }

    @Test
    public void createCategoryAddsAContaineeOnceByName() throws Exception {
        CategoryExternalizationAdapter root = bean.getRootCategory(view);

        CategoryExternalizationAdapter created = bean.createCategory(draft(root, "gold"));
        bean.createCategory(draft(root, "silver"));

        assertEquals(category(root).getEntityKey(), category(created).getContainer());
        // A second "gold" under the same container gives null instead of another category, while
        // "silver" went in. Containees are listed as gold then silver, which is both creation
        // order and name order.
        assertNull(bean.createCategory(draft(root, "gold")));
        assertEquals("[gold, silver]", names(bean.getContainees(root)).toString());
        assertTrue(bean.getContainees(created).isEmpty());
    }

    @Test
    public void getCategoryFindsAContaineeByItsExactName() throws Exception {
        CategoryExternalizationAdapter root = bean.getRootCategory(view);
        CategoryExternalizationAdapter gold = bean.createCategory(draft(root, "Gold"));

        assertEquals(category(gold).getEntityKey(), category(bean.getCategory(root, "Gold")).getEntityKey());
        // The lookup is case-sensitive: "gold" does not find "Gold".
        assertNull(bean.getCategory(root, "gold"));
    }

    @Test
    public void deleteCategoryRefusesACategoryThatHoldsCategoriesOrParties() throws Exception {
        CategoryExternalizationAdapter root = bean.getRootCategory(view);
        CategoryExternalizationAdapter parent = bean.createCategory(draft(root, "parent"));
        CategoryExternalizationAdapter child = bean.createCategory(draft(parent, "child"));
        PartyDraft party = new PartyDraft();
        party.setName(view + " party");
        party.setCategory(category(child).getEntityKey());
        PartyServiceBean parties = new PartyServiceBean();
        parties.createParty(party);

        // The parent holds the child and the child holds the party, so both deletions fail. Once
        // the party is gone, the child and then the parent can be deleted, in that order, which
        // leaves the root empty.
        assertFalse(bean.deleteCategory(parent));
        assertFalse(bean.deleteCategory(child));
        parties.deleteParty(party.getName());
        assertTrue(bean.deleteCategory(child));
        assertTrue(bean.deleteCategory(parent));
        assertTrue(bean.getContainees(root).isEmpty());
    }

    private static Category category(CategoryExternalizationAdapter adapter) {
        return (Category) adapter.getObject();
    }

    /**
     * Wraps a new draft, named name and placed under the container's entity key, in an adapter,
     * which is the form createCategory takes.
     */
    private static CategoryExternalizationAdapter draft(CategoryExternalizationAdapter container, String name) {
        CategoryDraft draft = new CategoryDraft();
        draft.setName(name);
        draft.setContainer(category(container).getEntityKey());
        return new CategoryExternalizationAdapter(draft);
    }

    private static List<String> names(List<?> adapters) {
        List<String> names = new ArrayList<>();
        for (Object adapter : adapters) {
            names.add(category((CategoryExternalizationAdapter) adapter).getName());
        }
        return names;
    }
}
