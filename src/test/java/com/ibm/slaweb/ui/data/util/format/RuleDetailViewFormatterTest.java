/*
 * Fixes the HTML that RuleDetailViewFormatter.formatClauseRules builds for a clause: one paragraph
 * per schedule with one list item per rule, then the clear line. Static rules show operand,
 * operator, threshold, unit and the new state in colour. Adaptive rules show aggregation, bounds,
 * deviation and time window. The helpers at the bottom build clauses and rules, so each test sets
 * only what it varies.
 */
package com.ibm.slaweb.ui.data.util.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.comnitel.slm.sla.common.spi.transfer.Clause;
import com.comnitel.slm.sla.common.spi.transfer.Condition;
import com.comnitel.slm.sla.common.spi.transfer.Operator;
import com.comnitel.slm.sla.common.spi.transfer.Rule;
import com.comnitel.slm.sla.common.spi.transfer.ThresholdValue;
import com.comnitel.sm.kqims.om.kqimodel.support.KqiUnitTypes;

import org.junit.Test;

public class RuleDetailViewFormatterTest {

    /**
     * Expected exactly once, after the last schedule paragraph, in the tests that check the
     * ending.
     */
    private static final String CLEAR_LINE = "Otherwise the clause is <b><font color=\"#00aa00\">clear</font></b>.";

    @Test
    public void staticRuleShowsOperatorValueUnitAndStateColour() {
        // A null schedule is expected to read as all times, and state change 1 as orange warning.
        // With PERCENT, the threshold 0.995 prints as 99.5 followed by %.
        Clause clause = clause(KqiUnitTypes.PERCENT, staticRule(null, Operator.GE, 0.995, 1));

        String html = RuleDetailViewFormatter.formatClauseRules(clause);

        assertEquals("<HTML><BODY><p>During <font color=\"#777777\">all times</font>:</br></br><ul><li>"
                + "If <font color=\"#CC33CC\">availability</font> is <b><font color=\"#333333\">greater than or equal to</font></b> "
                + "<i><font color=\"#0000FF\">99.5</font></i> % the clause becomes <b><font color=\"#ff9900\">warning</font></b>."
                + "</li></ul></p>" + CLEAR_LINE + "</BODY></HTML>", html);
    }

    @Test
    public void staticRuleFallsBackOnUnknownUnitOperatorAndState() {
        // INDEX adds no unit text, which leaves two spaces between the threshold and the clause;
        // the threshold 5.0 prints as plain 5.
        assertTrue(RuleDetailViewFormatter.formatClauseRules(clause(KqiUnitTypes.INDEX, staticRule(null, Operator.LT, 5, 2)))
                .contains("<i><font color=\"#0000FF\">5</font></i>  the clause"));
        // A null unit, a null operator and state change 9 fall back to placeholder texts, and the
        // unknown state gets an empty colour after the hash.
        String html = RuleDetailViewFormatter.formatClauseRules(clause(null, staticRule(null, null, 5, 9)));
        assertTrue(html.contains("(unknown unit)"));
        assertTrue(html.contains("<b><font color=\"#333333\">(unknown operator)</font></b>"));
        assertTrue(html.contains("<b><font color=\"#\">unknown</font></b>"));
    }

    @Test
    public void adaptiveRulesShowAggregationBoundsDeviationAndWindowOfThePrimaryRule() {
        // Only this condition is primary and only it sets aggregation 1 (average), window 2 (day)
        // and bounds. The non-primary rule's line is still expected to show these values, next to
        // its own deviation of 3.0.
        Condition primary = adaptiveCondition(true, 2.0);
        primary.setAggregationType(1);
        primary.setTemporalWindow(2);
        primary.setUpperBound(10.0);
        primary.setLowerBound(1.0);
        Clause clause = clause(KqiUnitTypes.SECONDS, new Rule(null, adaptiveCondition(false, 3.0), 1, true),
                new Rule(null, primary, 2, true));

        String html = RuleDetailViewFormatter.formatClauseRules(clause);

        String window = " (upper bound <i><font color=\"#0000FF\">10.0</font></i>) (lower bound <i><font color=\"#0000FF\">1.0</font></i>)"
                + " by a deviation of <i><font color=\"#0000FF\">{0}</font></i> over a <i><font color=\"#0000FF\">day</font></i> window";
        String start = "<li>If <font color=\"#CC33CC\">response time</font> is <b><font color=\"#333333\">greater than</font></b>"
                + " its <font color=\"#CC33CC\">average</font>";
        assertTrue(html, html.contains(start + window.replace("{0}", "3.0") + ", the clause becomes <b><font color=\"#ff9900\">warning"));
        assertTrue(html, html.contains(start + window.replace("{0}", "2.0") + ", the clause becomes <b><font color=\"#ff0000\">violation"));
    }

    @Test
    public void rulesAreGroupedBySchedule() {
        Clause clause = clause(KqiUnitTypes.SECONDS, staticRule("Office hours", Operator.GT, 2, 1),
                staticRule("Weekend", Operator.GT, 9, 2), staticRule("Office hours", Operator.GT, 4, 2));

        String html = RuleDetailViewFormatter.formatClauseRules(clause);

        // Splitting on the paragraph tag gives one more piece than there are tags. So 2 means one
        // paragraph per distinct schedule, even though the two Office hours rules are not
        // adjacent.
        assertEquals(2, html.split("<p>").length - 1);
        String officeHours = html.substring(html.indexOf("Office hours"));
        officeHours = officeHours.substring(0, officeHours.indexOf("</p>"));
        // Three pieces mean two list items under Office hours. The next check keeps them in
        // insertion order, threshold 2 before 4.
        assertEquals(3, officeHours.split("<li>").length);
        assertTrue(officeHours.indexOf(">2<") < officeHours.indexOf(">4<"));
        assertTrue(html.endsWith("</p>" + CLEAR_LINE + "</BODY></HTML>"));
    }

    private static Clause clause(KqiUnitTypes unit, Rule... rules) {
        Clause clause = new Clause();
        clause.setKqiModelUnit(unit);
        for (Rule rule : rules) {
            clause.getRules().add(rule);
        }
        return clause;
    }

    /**
     * The operand is capitalised here but expected in lower case in the output. The final false
     * marks the rule as static, while the adaptive rules pass true.
     */
    private static Rule staticRule(String schedule, Operator operator, double threshold, int stateChange) {
        Condition condition = new Condition();
        condition.setOperand("Availability");
        condition.setOperator(operator);
        condition.setThreshold(new ThresholdValue(threshold));
        return new Rule(schedule, condition, stateChange, false);
    }

    private static Condition adaptiveCondition(boolean primary, double deviation) {
        Condition condition = new Condition();
        condition.setOperand("Response time");
        condition.setOperator(Operator.GT);
        condition.setPrimary(primary);
        condition.setDeviation(deviation);
        return condition;
    }
}
