/*
 * Serves category operations to the UI by unwrapping each CategoryExternalizationAdapter argument
 * to a Category, calling the category manager reached through the party session, and wrapping any
 * Category result in a new adapter. The delegate is looked up again on every call, and the bean
 * keeps no state of its own beyond the logger. Failures come back as CategoryManagementException,
 * with two exceptions: a duplicate category makes createCategory return null, and a refused delete
 * makes deleteCategory return false. Containee queries read the child iterator into a list through
 * the inherited toEntityList before any per-item work.
 */
package com.ibm.slaweb.ui.data.service.category;

import com.comnitel.log.manager.LoggingManager;
import com.comnitel.log.spi.CTLogger;
import com.comnitel.service.OMException;
import com.comnitel.service.category.CategoryDeleteException;
import com.comnitel.service.category.CategoryExistException;
import com.comnitel.service.category.CategoryManagementException;
import com.comnitel.service.category.spi.session.CategoryManagementLocal;
import com.comnitel.service.category.spi.transfer.Category;
import com.comnitel.service.category.transfer.CategoryDraft;
import com.comnitel.service.spi.transfer.EntityValueIterator;
import com.ibm.flex.ui.service.AbstractServiceBean;
import com.ibm.flex.util.io.CategoryExternalizationAdapter;
import com.ibm.slaweb.ui.data.service.SLAWebServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class CategoryServiceBean extends AbstractServiceBean  {

    private static final CTLogger logger = LoggingManager.getLogger(CategoryServiceBean.class);
    /**
     * Batch argument passed to toEntityList whenever a containee iterator is turned into a list.
     */
    private static final int CONTAINEE_BATCH_SIZE = 100;

    public CategoryServiceBean() { 
        logger.debug1("CategoryServiceBean created successfuly.");
    }


    /**
     * A fresh lookup on each call, so a registrar or party failure surfaces in whichever operation
     * triggered it.
     */
    protected CategoryManagementLocal getDelegate() throws OMException, CategoryManagementException {
        logger.debug1("CategoryServiceBean getDelegate()");
        SLAWebServiceLocator locator = SLAWebServiceLocator.getServiceLocator();
        return locator.getPartyCategoryManager();
    }

    public CategoryExternalizationAdapter createCategory(CategoryExternalizationAdapter catAd) throws CategoryManagementException {
        logger.debug1("CategoryServiceBean : create category:" + catAd);

        try {
            Category cat = (Category) catAd.getObject();
            // Only the name and container are copied into the new draft, so any other fields on
            // the incoming category are not used.
            CategoryDraft catDr = new CategoryDraft();

            catDr.setName(cat.getName());
            catDr.setContainer(cat.getContainer());
            return (new CategoryExternalizationAdapter(getDelegate().createCategory(catDr)));
        } catch (CategoryExistException ex) {
            // Reports a duplicate to the caller as null rather than as an exception, and nothing
            // is logged.
            return null;
        } catch (OMException ex) {
            // OMException is wrapped without logging, unlike the catch-all branch below.
            throw new CategoryManagementException(ex);
        } catch (Throwable tex) {
            logger.debug1("CategoryServiceBean:Failed to create category:" + catAd);
            logger.error(tex);
            throw new CategoryManagementException(tex);
        }
    }

    public boolean deleteCategory(CategoryExternalizationAdapter catAd) throws  CategoryManagementException {
        logger.debug1("CategoryServiceBean :deletecategory:" + catAd);

        try {
            Category cat = (Category) catAd.getObject();
            getDelegate().deleteCategory(cat);
            return true;
        } catch (CategoryDeleteException ex) {
            // A refused delete is reported as false, so callers must check the result rather than
            // rely on an exception.
            return false;
        } catch (OMException ex) {
            throw new CategoryManagementException(ex);
        } catch (Throwable tex) {
            logger.debug1("CategoryServiceBean:Delete category exception for:" + catAd);
            logger.error(tex);
            throw new CategoryManagementException(tex);
        }
    }

    public CategoryExternalizationAdapter getRootCategory(String viewName) throws  CategoryManagementException {

        logger.debug1("CategoryServiceBean getRootcategory:" + viewName);
        try {
            logger.debug1("CategoryServiceBean:getRootCategory for " + viewName);
            Category root = getDelegate().getRootCategory(viewName);
            logger.debug1("get Root category:" + root);
            return (new CategoryExternalizationAdapter(root));
        } catch (Throwable tex) {
            logger.debug1("SLOCategoryServiceBean:GetRootCategory exception for:" + viewName);
            logger.error(tex);
            throw new CategoryManagementException(tex);
        }
    }

    public List getContainees(CategoryExternalizationAdapter catAd) throws  CategoryManagementException {

        logger.debug1("CategoryServiceBean : getContainees:" + catAd);
        try {
            Category cat = (Category) catAd.getObject();
            logger.debug1("getContainees for " + cat);
            EntityValueIterator iterator = getDelegate().getContainees(cat);
            // The whole containee set is materialised before any wrapping, so memory grows with
            // the number of children.
            List categ = toEntityList(iterator, CONTAINEE_BATCH_SIZE);
            List<CategoryExternalizationAdapter> adapters = new ArrayList<>(categ.size());
            for (int i = 0; i < categ.size(); i++) {
        	  // Each containee is cast to Category. A ClassCastException from any other type is
        	  // caught below and rethrown as CategoryManagementException.
        	  adapters.add(new CategoryExternalizationAdapter((Category)categ.get(i)));
            }
            return adapters;
        } catch (Throwable tex) {
            logger.debug1("CategoryServiceBean: getContainees:" + catAd);
            logger.error(tex);
            throw new CategoryManagementException(tex);
        }
    }


    /**
     * Finds a direct child of the given container by exact, case-sensitive name, scanning
     * containees in list order and returning the first match. For children "A" and "B" and toFind
     * "B", the first pass skips "A" and the second returns an adapter for "B".
     */
    public CategoryExternalizationAdapter getCategory(CategoryExternalizationAdapter contAd, String toFind) throws  CategoryManagementException {

           logger.debug1("CategoryServiceBean : getCategory:" + contAd + " " + toFind);
        try {
            Category cont = (Category) contAd.getObject();
            logger.debug1("getCategory for " + cont);
            EntityValueIterator iterator = getDelegate().getContainees(cont);
            List categ = toEntityList(iterator, CONTAINEE_BATCH_SIZE);
            int i = 0 ;
            Category cat = null;
            while (i < categ.size()) {
                    cat = (Category)categ.get(i);
                    i++;

                    // A child with a null name raises NullPointerException here, which the
                    // catch-all wraps as CategoryManagementException.
                    if (cat.getName().equals(toFind))
                        return new CategoryExternalizationAdapter(cat);
            }
            // Returned both when no name matches and when the container has no children.
            return (null);
        } catch (Throwable tex) {
            logger.debug1("SLOCategoryServiceBean: getCategory:" + contAd);
            logger.error(tex);
            throw new CategoryManagementException(tex);
        }
    }

}
