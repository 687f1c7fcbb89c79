/*
 * Renders a clause's rules as one HTML document for display. formatClauseRules groups rules by
 * schedule qualifier: formatScheduleRule opens a paragraph per schedule the first time it is seen
 * and appends each rule as a list item built by formatRule. formatRule picks an adaptive or a
 * static sentence template. The paragraphs are then closed and concatenated, followed by a closing
 * line naming the level with ordinal 0. Sentence patterns come from RuleBundle keys, and most
 * parts are wrapped in coloured font tags by formatWord, with level colours turned into six-digit
 * hex by getHtmlColour.
 */
package com.ibm.slaweb.ui.data.util.format;

import com.comnitel.slm.sla.common.spi.transfer.Clause;
import com.comnitel.slm.sla.common.spi.transfer.Condition;
import com.comnitel.slm.sla.common.spi.transfer.Operator;
import com.comnitel.slm.sla.common.spi.transfer.Rule;
import com.comnitel.slm.sla.common.spi.transfer.ThresholdValue;
import com.comnitel.slm.sla.common.spi.util.kqiaggregation.AggregationFunction;
import com.comnitel.slm.sla.common.spi.util.kqiaggregation.WindowType;
import com.comnitel.slm.sla.common.spi.util.schedule.ScheduleHelper;
import com.comnitel.slm.sla.common.spi.util.unit.ValueUnitTransformer;
import com.comnitel.slm.sla.common.ui.util.HandleCache;
import com.comnitel.sm.kqims.om.kqimodel.support.KqiUnitTypes;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Formats Clause#rules into an HTML String
 * to allow for colour and font face control
 */
public class RuleDetailViewFormatter {

    //RULE FORMAT
    private static final String DOC_ROOT = "<HTML><BODY>{0}</BODY></HTML>";

    /**
     * In these patterns, {0} takes a six-hex-digit colour without the hash sign and {1} takes the
     * text.
     */
    private static final String HTML_FONT_NORMAL = "<font color=\"#{0}\">{1}</font>";

    private static final String HTML_FONT_BOLD = "<b><font color=\"#{0}\">{1}</font></b>";

    private static final String HTML_FONT_ITALIC = "<i><font color=\"#{0}\">{1}</font></i>";

    private static final String HTML_FONT_BOLD_ITALIC = "<b><i><font color=\"#{0}\">{1}</font></i></b>";

    private static final String COLOR_SCHEDULE = "777777";

    private static final String COLOR_VALUE = "0000FF"; // Blue

    private static final String COLOR_OPERAND = "CC33CC"; // Purple

    private static final String COLOR_OPERATOR = "333333";

    private static final String HTML_TAG_PARAGRAPH_START = "<p>";

    private static final String HTML_TAG_PARAGRAPH_END = "</p>";

    private static final String HTML_TAG_ULIST_START = "<ul>";

    private static final String HTML_TAG_ULIST_END = "</ul>";

    private static final String HTML_TAG_LIST_ITEM_START = "<li>";

    private static final String HTML_TAG_LIST_ITEM_END = "</li>";

    private static final String HTML_TAG_LINE_BREAK = "</br>";

    private static final String BLANK = "";

    /**
     * Used by getHexString to pad a colour component to two hex digits.
     */
    private static final String HEX_PREFIX_00 = "00";

    private static final String HEX_PREFIX_0 = "0";

    /**
     * @param clause A Clause whose rules are going to be formatted.
     * @return String A HTML formatted String.
     */
    public static String formatClauseRules(Clause clause) {

        List rules = clause.getRules();
        KqiUnitTypes unit = clause.getKqiModelUnit();
        StringBuffer ruleDocumentBody = new StringBuffer();
        // Paragraphs are keyed by schedule, so their output order follows HashMap iteration rather
        // than the rule list; within one schedule, rules keep list order.
        HashMap paragraphs = new HashMap();

        for (Iterator it = rules.iterator(); it.hasNext();) {
            formatScheduleRule(clause, paragraphs, (Rule) it.next(), unit);
        }

        StringBuffer nextParagraph = null;
        for (Iterator it = paragraphs.values().iterator(); it.hasNext();) {
            nextParagraph = (StringBuffer) it.next();
            finishParagraph(nextParagraph);
            ruleDocumentBody.append(nextParagraph);
        }
        //force on closing line
        ConditionalLevel clearLevel = ConditionalLevelUtil.getInstance()
                .getConditionalLevel(0);
        String status = clearLevel.getConditionalText().toLowerCase();
        String statusColour = getHtmlColour(clearLevel.getColor());
        String htmlStatus = formatStatus(status, statusColour);
        String rulePattern = RuleBundle.getString("rule.close");
        ruleDocumentBody.append(MessageFormat.format(rulePattern,
                htmlStatus));

        // The body is passed as an argument rather than as a pattern, so quotes and braces inside
        // it are inserted unchanged.
        return MessageFormat.format(DOC_ROOT, ruleDocumentBody
                .toString());
    }

    private static void formatScheduleRule(Clause cl, HashMap paragraphs,
            Rule r, KqiUnitTypes unit) {
        // Rules with the same schedule qualifier share one buffer; HashMap also accepts a null
        // qualifier as its own key.
        String schedule = r.getScheduleQualifier();
        StringBuffer paragraphBuffer = (StringBuffer) paragraphs.get(schedule);
        if (paragraphBuffer == null) {
            paragraphBuffer = startParagraph(schedule);
            paragraphs.put(schedule, paragraphBuffer);
        }
        // Each rule becomes an item inside the list that startParagraph left open.
        paragraphBuffer.append(HTML_TAG_LIST_ITEM_START);
        paragraphBuffer.append(formatRule(cl, r, unit));
        paragraphBuffer.append(HTML_TAG_LIST_ITEM_END);
    }

    /**
     * Leaves the unordered list open; finishParagraph must close it after all items are appended.
     */
    private static StringBuffer startParagraph(String scheduleName) {
        StringBuffer line = new StringBuffer();
        String realScheduleName = ScheduleHelper.getInstance()
                .getLocalisedScheduleName(scheduleName);
        String htmlScheduleName = formatScheduleName(realScheduleName);

        line.append(HTML_TAG_PARAGRAPH_START);
        String rulePattern = RuleBundle.getString("rule.schedule");
        line
                .append(MessageFormat.format(rulePattern,
                        htmlScheduleName));
        line.append(HTML_TAG_LINE_BREAK);
        line.append(HTML_TAG_LINE_BREAK);
        line.append(HTML_TAG_ULIST_START);
        return line;
    }

    /**
     * Closes the tags in reverse of the order startParagraph opened them: first the list, then the
     * paragraph.
     */
    private static void finishParagraph(StringBuffer p) {
        p.append(HTML_TAG_ULIST_END);
        p.append(HTML_TAG_PARAGRAPH_END);
    }

    private static String formatRule(Clause cl, Rule r, KqiUnitTypes unit) {
        Condition c = r.getCondition();
        String aggregationTypeStr = null;
        String temporalWindowStr = null;
        Double upperBound = null;
        Double lowerBound = null;

        Double deviation = null;

        String operandStr = c.getOperand().toString().toLowerCase();
        String operatorStr = getDisplayOperator(c.getOperator());
        String unitStr;
        // A null unit shows the bundle's unknown-unit text, INDEX shows nothing, and any other
        // unit shows its toString.
        if (unit == null) {
            unitStr = RuleBundle.getString("rule.dv.formatter.unknownUnit");
        } else {
            if (unit.equals(KqiUnitTypes.INDEX))
                unitStr = BLANK;
            else
                unitStr = unit.toString();
        }
        ThresholdValue ctv = c.getThreshold();
        String valueStr;
        // The value text is used only by static rules; a missing threshold shows the unknownState
        // text instead.
        if (ctv != null)
            valueStr = ValueUnitTransformer
                    .transferToUIText(ctv.getValue(), unit);
        else
            valueStr = RuleBundle.getString("rule.dv.formatter.unknownState");

        String stateTxt;
        String stateColour = BLANK;
        // If the rule's state-change ordinal has no loaded level, the colour stays empty and the
        // status tag is rendered with color="#".
        ConditionalLevel state = ConditionalLevelUtil.getInstance()
                .getConditionalLevel(r.getStateChange());
        if (state != null) {
            stateTxt = state.getConditionalText().toLowerCase();
            stateColour = getHtmlColour(state.getColor());
        } else {
            stateTxt = RuleBundle.getString("rule.dv.formatter.unknownState");
        }

        // Adaptive rules take their aggregation, window and bounds from a primary condition: their
        // own if it is primary, otherwise that of the first adaptive rule in the clause with a
        // primary condition. The deviation always comes from the rule's own condition.
        if (r.isAdaptive()) {
            deviation = c.getDeviation();

            if (!c.isPrimary()) {

                // If no such rule exists, the names and bounds stay null; the bounds are then
                // skipped, but createAdaptivePrimaryLine calls toString on the null window name
                // and throws NullPointerException.
                List rules = cl.getRules();

                // take the aggregation settings from the clause's primary adaptive rule
                for (Iterator it = rules.iterator(); it.hasNext();) {
                    Rule nextRule = (Rule) it.next();
                    Condition pc = nextRule.getCondition();
                    if (nextRule.isAdaptive() && pc.isPrimary()) {
                        AggregationFunction aggFn = (AggregationFunction) HandleCache
                                .getInstance().resolveAggregationFunctionHandle(
                                        pc.getAggregationType());

                        aggregationTypeStr = aggFn.getName();
                        WindowType wt = (WindowType) HandleCache.getInstance()
                                .resolveWindowTypeHandle(pc.getTemporalWindow());

                        temporalWindowStr = wt.getName();
                        upperBound = pc.getUpperBound();
                        lowerBound = pc.getLowerBound();
                        // Stopping at the first match means any later primary rules are ignored.
                        break;
                    }
                }
            } else {
                AggregationFunction aggFn = (AggregationFunction) HandleCache
                        .getInstance().resolveAggregationFunctionHandle(
                                c.getAggregationType());

                aggregationTypeStr = aggFn.getName();
                WindowType wt = (WindowType) HandleCache.getInstance()
                        .resolveWindowTypeHandle(c.getTemporalWindow());

                temporalWindowStr = wt.getName();
                upperBound = c.getUpperBound();
                lowerBound = c.getLowerBound();
            }
            // Primary and non-primary adaptive rules both use the primary template, and neither
            // shows a unit or threshold value.
            return createAdaptivePrimaryLine(operatorStr, operandStr,
                    aggregationTypeStr, temporalWindowStr, upperBound,
                    lowerBound, deviation, stateTxt, stateColour);
        }

        return createStaticLine(operatorStr, operandStr, valueStr, unitStr,
                stateTxt, stateColour, null);
    }

    /**
     * Fills rule.start with {0} operand, {1} operator, {2} value, {3} status and {4} unit; the
     * unit is the only argument inserted without a font tag.
     */
    private static String createStaticLine(String operator, String operand,
            String value, String unit, String status, String statusColour,
            ImageIcon statusIcon) {

        StringBuffer line = new StringBuffer();
        //HTML
        String htmlOperand = formatOperand(operand);
        String htmlOperator = formatOperator(operator);
        String htmlValue = formatValue(value);
        String htmlStatus = formatStatus(status, statusColour);

        String rulePattern = RuleBundle.getString("rule.start");
        line
                .append(MessageFormat.format(rulePattern, new Object[] {
                        htmlOperand, htmlOperator, htmlValue, htmlStatus, unit }));

        return line.toString();
    }

    /**
     * Appends rule.adaptive.primary patterns in a fixed order: start with operand, operator and
     * aggregation; then the upper bound, lower bound and deviation, each only when non-null; then
     * the temporal window; and finally close with the status.
     */
    private static String createAdaptivePrimaryLine(String operator,
            String operand, String aggregationTypeStr, String temporalWindowStr, Double upperBound, Double lowerBound, Double deviation,
            String status, String statusColour) {

        StringBuffer line = new StringBuffer();
        //HTML
        String htmlOperand = formatOperand(operand);
        // The aggregation name reuses the operand styling.
        String htmlAggregationType = formatOperand(aggregationTypeStr);
        String htmlOperator = formatOperator(operator);
        String rulePattern = RuleBundle.getString("rule.adaptive.primary.start");
        line.append(MessageFormat.format(rulePattern, new Object[] {
                htmlOperand, htmlOperator, htmlAggregationType }));

        if (upperBound != null){
	        // Bounds are shown with Double.toString, so 5 appears as 5.0 and values of ten million
	        // or more, or below 0.001, appear in E notation.
	        String htmlUpperbound = formatValue(upperBound.toString());
	        rulePattern = RuleBundle.getString("rule.adaptive.primary.upperBound");
	        line.append(MessageFormat.format(rulePattern, new Object[]{htmlUpperbound}));
        }
        if (lowerBound != null){
	        String htmlLowerBound = formatValue(lowerBound.toString());
	        rulePattern = RuleBundle.getString("rule.adaptive.primary.lowerBound");
	        line.append(MessageFormat.format(rulePattern, new Object[]{htmlLowerBound}));	        
        }
        if (deviation != null){
	        
	        String htmlDeviation = formatValue(deviation.toString());

	        rulePattern = RuleBundle.getString("rule.adaptive.primary.deviation");
	        
	        line.append(MessageFormat.format(rulePattern, new Object[]{htmlDeviation}));
        }
        
        String htmlTemporalWindow = formatValue(temporalWindowStr.toString());
        
        rulePattern = RuleBundle.getString("rule.adaptive.primary.temporalWindow");
        
        line.append(MessageFormat.format(rulePattern, new Object[]{htmlTemporalWindow}));

        String htmlStatus = formatStatus(status, statusColour);

        rulePattern = RuleBundle
                .getString("rule.adaptive.primary.close");
        line.append(MessageFormat.format(rulePattern,
                new Object[] { htmlStatus }));
        return line.toString();
    }

    /**
     * Fills rule.adaptive.additional.start with the operand and deviation, then the close pattern
     * with the status; the deviation must be non-null because toString is called on it.
     */
    private static String createAdaptiveAdditionalLine(String operator,
            String operand, Double deviation, String status,
            String statusColour) {

        StringBuffer line = new StringBuffer();
        //HTML
        String htmlOperand = formatOperand(operand);
        String htmlDeviation = formatValue(deviation.toString());

        String rulePattern = RuleBundle
                .getString("rule.adaptive.additional.start");
        line.append(MessageFormat.format(rulePattern, new Object[] {
                htmlOperand, htmlDeviation }));

        String htmlStatus = formatStatus(status, statusColour);

        rulePattern = RuleBundle
                .getString("rule.adaptive.additional.close");
        line.append(MessageFormat.format(rulePattern,
                new Object[] { htmlStatus }));

        return line.toString();
    }

    /**
     * When both styles are requested, bold is the outer tag; the colour goes into {0} and the word
     * into {1}.
     */
    private static String formatWord(String word, String htmlColour,
            boolean bold, boolean italic) {
        if (bold && italic) {
            return MessageFormat.format(HTML_FONT_BOLD_ITALIC, new Object[] {
                    htmlColour, word });
        } else if (bold) {
            return MessageFormat.format(HTML_FONT_BOLD, new Object[] {
                    htmlColour, word });
        } else if (italic) {
            return MessageFormat.format(HTML_FONT_ITALIC, new Object[] {
                    htmlColour, word });
        } else {
            return MessageFormat.format(HTML_FONT_NORMAL, new Object[] {
                    htmlColour, word });
        }
    }

    /**
     * Each kind of element has a fixed style: schedule names grey and plain, statuses bold in
     * their level colour, values blue italic, operators dark grey bold, and operands purple and
     * plain.
     */
    private static String formatScheduleName(String scheduleName) {
        return formatWord(scheduleName, COLOR_SCHEDULE, false, false);
    }

    private static String formatStatus(String status, String statusColour) {
        return formatWord(status, statusColour, true, false);
    }

    private static String formatValue(String valueTxt) {
        return formatWord(valueTxt, COLOR_VALUE, false, true);
    }

    private static String formatOperator(String operator) {
        return formatWord(operator, COLOR_OPERATOR, true, false);

    }

    private static String formatOperand(String operand) {
        return formatWord(operand, COLOR_OPERAND, false, false);
    }

    /**
     * Joins red, green and blue as two lower-case hex digits each, ignoring alpha; for example,
     * Color(255, 8, 0) gives ff0800.
     */
    private static String getHtmlColour(Color c) {
        StringBuffer colour = new StringBuffer();
        colour.append(getHexString(c.getRed()));
        colour.append(getHexString(c.getGreen()));
        colour.append(getHexString(c.getBlue()));
        return colour.toString();
    }

    /**
     * A value of zero or less gives 00, 1 to 15 get a leading zero, and higher values are returned
     * as they are; Color components lie within 0 to 255, so the result always has two digits.
     */
    private static String getHexString(int i) {
        if (i <= 0) {
            return HEX_PREFIX_00;
        } else if ((i > 0) && (i < 16)) {
            return HEX_PREFIX_0 + Integer.toHexString(i);

        }
        return Integer.toHexString(i);
    }

    /**
     * Compares against each known Operator by equality to pick its localised text; null or any
     * unmatched operator yields the unknownOperator text.
     */
    private static String getDisplayOperator(Operator o) {
        String ret;
        if (o == null) {
            ret = RuleBundle.getString("rule.dv.formatter.unknownOperator");
        } else if (o.equals(Operator.LT)) {
            ret = RuleBundle.getString("rule.dv.formatter.operator.lt.text");
        } else if (o.equals(Operator.GT)) {
            ret = RuleBundle.getString("rule.dv.formatter.operator.gt.text");
        } else if (o.equals(Operator.EQ)) {
            ret = RuleBundle.getString("rule.dv.formatter.operator.eq.text");
        } else if (o.equals(Operator.GE)) {
            ret = RuleBundle.getString("rule.dv.formatter.operator.ge.text");
        } else if (o.equals(Operator.LE)) {
            ret = RuleBundle.getString("rule.dv.formatter.operator.le.text");
        } else if (o.equals(Operator.NEQ)) {
            ret = RuleBundle.getString("rule.dv.formatter.operator.ne.text");
        } else {
            ret = RuleBundle.getString("rule.dv.formatter.unknownOperator");
        }
        return ret;
    }
}
