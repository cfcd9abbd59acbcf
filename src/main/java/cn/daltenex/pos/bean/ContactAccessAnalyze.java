/*
 * Pairs the visit census data and the current visit data in one object.
 */
package cn.daltenex.pos.bean;

public class ContactAccessAnalyze {

    public VisitCensusBean visitCensus;
    public VisitCurrentBean visitCurrent;
}
