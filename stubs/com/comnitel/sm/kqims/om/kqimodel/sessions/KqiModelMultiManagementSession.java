// Stand-in for the KQI server's model management session: keeps the models given to add in memory.
package com.comnitel.sm.kqims.om.kqimodel.sessions;

import com.comnitel.om.common.EntityValueIterator;
import com.comnitel.om.exceptions.OMIllegalArgumentException;
import com.comnitel.om.exceptions.OMIllegalStateException;
import com.comnitel.service.transfer.ListEntityValueIterator;
import com.comnitel.sm.kqims.om.kqimodel.KqiModelValue;
import com.comnitel.sm.kqims.om.kqimodel.sessions.query.KMQueryValue;

import java.util.ArrayList;
import java.util.List;

public class KqiModelMultiManagementSession {

    private final List<KqiModelValue> models = new ArrayList<KqiModelValue>();

    public synchronized void add(KqiModelValue model) {
        models.add(model);
    }

    public Object makeQueryValue(String queryType) throws OMIllegalArgumentException {
        if (!KMQueryValue.QUERYTYPE.equals(queryType)) {
            throw new OMIllegalArgumentException("Unknown query type " + queryType);
        }
        return new KMQueryValue();
    }

    public synchronized EntityValueIterator queryEntityValues(KMQueryValue query, String[] attributes)
            throws OMIllegalStateException {
        List<KqiModelValue> found = new ArrayList<KqiModelValue>();
        for (KqiModelValue model : models) {
            if (query.matches(model)) {
                found.add(model);
            }
        }
        return new ListEntityValueIterator<KqiModelValue>(found, new KqiModelValue[0]);
    }
}
