/*
 * Fetches a clause's historical assessment results from the drilldown session and returns them as
 * a time-sorted list of ClauseHistoricalEntityValue for the UI. The session is looked up under
 * "sla.drilldown" when the bean is built and looked up again at the next request if it is still
 * null, so it is held across calls. getClauseHistoricalData parses the ids, reads the assessment
 * iterator in batches, releases it, and hands the rows to format. format drops unusable or
 * repeated rows and builds one entity per remaining row. Every failure is logged and turned into a
 * null return.
 */
package com.ibm.slaweb.ui.data.service.history;

import com.comnitel.log.manager.LoggingManager;
import com.comnitel.log.spi.CTLogger;
import com.comnitel.service.registrar.SessionRegistrar;
import com.comnitel.slm.sla.drilldown.historical.service.spi.session.SLAHistoricalDrilldownLocal;
import com.comnitel.slm.sla.drilldown.historical.service.spi.transfer.ClauseAssessmentIterator;
import com.comnitel.slm.sla.drilldown.historical.service.transfer.ClauseAssessmentValue;
import com.ibm.flex.ui.service.AbstractServiceBean;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class HistoricalServiceBean
        extends AbstractServiceBean {

      
    private static CTLogger log = LoggingManager.getLogger(HistoricalServiceBean.class);
    /**
     * Null when the lookup failed; getClauseHistoricalData retries the lookup in that case.
     */
    private SLAHistoricalDrilldownLocal session= null;


   


    public HistoricalServiceBean() {
        session = getSession();
        if (log.isDebug1On())
            log.debug1("SlaWeb:Built a new instance of Historical Service Bean:" + session);

    }
    
    /**
     * Logs and returns null instead of throwing, so building the bean cannot fail because of the
     * registrar.
     */
    private SLAHistoricalDrilldownLocal getSession()  {
            
            SessionRegistrar sr = null;
            SLAHistoricalDrilldownLocal drilldown = null;
            
            try {
                sr = SessionRegistrar.getSessionRegistrar();
                drilldown  = 
                             (SLAHistoricalDrilldownLocal)sr.lookupSession("sla.drilldown", "default");
             } catch (Exception ex) 
             {
                 log.error(ex);
                 drilldown = null;
             }

            return drilldown;
    }

    public List getClauseHistoricalData(String clId, String ceId,
                                        Date fromDate, Date toDate, int unit) {

	
        List  retVal = null;

        if (log.isDebug4On())
        {
           log.debug4("getClause historical data:"+clId+" "+ceId);
           log.debug4("  --> for:"+fromDate+" until:"+toDate);
           log.debug4("  --> unit="+unit);
        }

        // Missing arguments give the same null result as a failed query, so callers cannot tell
        // the two apart.
        if ((clId == null) || (ceId == null) || (fromDate == null) || (toDate == null) )
        {
            if (log.isDebug4On())
                log.debug4("getClauseHistoricalData: returning : invalid params");

            return null;
        }

        try {
               // If the retried lookup also yields null, the call below raises
               // NullPointerException, which the inner catch logs before returning null.
               if (session == null)
            	   session = getSession();
               // Non-numeric ids throw NumberFormatException, which the outer catch turns into a
               // null result.
               Long clauseId = Long.parseLong(clId);
               Long clauseElementId = Long.parseLong(ceId);

             	ClauseAssessmentIterator it = null;
               

           	   try {
                    List<ClauseAssessmentValue> lst = new ArrayList<>();

                    it = session.getAssessmentResultsForClause(fromDate.getTime(), toDate.getTime(), clauseId, clauseElementId);
                    // An empty batch marks the end. For example, 2500 results arrive as 1000, 1000
                    // and 500, followed by an empty array that ends the loop.
                    ClauseAssessmentValue[] vals = it.getNext(1000);
                    while (vals.length != 0) {
                         for (int i = 0; i < vals.length; i++) 
                        	 lst.add(vals[i]);
                        vals = it.getNext(1000);

                    }
                       
                      
                   retVal = format(lst, unit);
                  
               }
               catch (Exception ex)
               {
                   log.error(ex);
                   retVal = null;
                }
               finally {
            	   // Release runs on both success and failure. A RemoteException from release is
            	   // swallowed, so it cannot replace the result already computed.
            	   if(it != null)
				   try {
					   it.release();
				   } catch (RemoteException ignored) {
				   }
               }

             
         } catch (Exception ex) {
             log.error(ex);

             retVal = null;
         }
         return retVal;
        }


    /**
     * Rows are expected to be ClauseAssessmentValue. A null start or end time throws here, and the
     * caller's catch then discards the whole result.
     */
    private List format(List dat, int unitType)
    {
        List<ClauseHistoricalEntityValue> lst = new ArrayList<>();
 
        // Records end times already used, so only the first assessment for each period end is
        // kept.
        List<Long> seenEndTimes = new ArrayList<>();

        for(int i = 0 ; i < dat.size(); i++)
        {    
            
        ClauseAssessmentValue v =  (ClauseAssessmentValue)dat.get(i);
        if(v == null)
            continue;
        
        Date startTime =  v.getStartTime();
        Date endTime = v.getEndTime();
        Number value = v.getKQIValue();
        Double violationThreshold = v.getViolationThreshold();
        Double warningThreshold = v.getWarningThreshold();
        Integer oldClauseLevel = v.getOldClauseLevel();
        Integer newClauseLevel = v.getNewClauseLevel();
        // Rows are skipped when the start time is epoch zero, the value is missing, or the end
        // time was already seen. For rows ending at t1, t1 and t2, only the first t1 row and the
        // t2 row survive.
        Long check = new Long(endTime.getTime());
    
           // seenEndTimes.contains scans the list, so this is quadratic in the number of assessments.
           if((startTime.getTime()== 0) || (value == null) || seenEndTimes.contains(check))
           {
               if(log.isDebug1On())
                log.debug1("Invalid assessment :"+startTime+" val="+value);

               continue;
           }

           seenEndTimes.add(check);
          

            ClauseHistoricalEntityValue h = null;

           

        double dvalue = value.doubleValue();


                  // The period end serves as the entity's timestamp, so sorting orders points by
                  // end time. The timezone is passed as 0, and unitType is passed through so ratio
                  // units are scaled to percent.
                  h = new ClauseHistoricalEntityValue((endTime.getTime()),
                                                      (startTime.getTime()),
                                                      (endTime.getTime()),
                                                      dvalue,
                                                      unitType,
                                                      0,
                                                      violationThreshold,
                                                      warningThreshold,
                                                      oldClauseLevel,
                                                      newClauseLevel
                                                      );

            lst.add(h);
        }

       // Sorts ascending through ClauseHistoricalEntityValue.compareTo, which puts earlier end
       // times first regardless of the order the iterator returned them.
       Collections.sort(lst);
        return lst;
    }
    
   
   

}
