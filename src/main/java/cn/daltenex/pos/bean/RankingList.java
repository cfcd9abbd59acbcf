/*
 * Flat holder for ranking statistics: overall totals and averages, then groups prefixed sub and
 * pro that repeat the count, amount and number fields, and the amount and count champions. Every
 * figure is kept as a string, so any arithmetic or formatting happens where it is read. monthSort
 * holds a name, amount and count for each entry.
 */
package cn.daltenex.pos.bean;

import java.util.List;

public class RankingList {

    public String totalCount;
    public String totalAmount;
    public String aveDayAmount;
    public String avePerAmount;
    public String vaildNumber;
    public String passNumber;
    public String fineNumber;
    public String subCount;
    public String subAmount;
    public String subVaildNumber;
    public String subPassNumber;
    public String subFineNumber;
    public String proCount;
    public String proAmount;
    public String proVaildNumber;
    public String proPassNumber;
    public String proFineNumber;
    public String amountChampionName;
    public String amountChampionAmount;
    public String countChampionName;
    public String countChampionCount;
    public String dayTotalCount;
    public String dayTotalAmount;
    public String monthPeople;
    public String proPeople;
    public String subPeople;
    public List<MonthSortBean> monthSort;

    public static class MonthSortBean {

        public String cname;
        public String camount;
        public String ccount;
    }
}
