/*
 * The parsed daily sentence answer: Result's code and message, plus the newslist entries. Each
 * DayTxt keeps only the en text, so the zh key of an entry is not mapped.
 */
package com.drararen.dbbq.result;

import java.util.List;

/**
 * Daily English sentence (txapi/ensentence/index): {"code":200,"msg":"success","newslist":[{"en":"..","zh":".."}]}
 */
public class ResultDayTxt extends Result {
    private List<DayTxt> newslist;

    public List<DayTxt> getNewslist() {
        return newslist;
    }

    public static class DayTxt {
        private String en;

        public String getEn() {
            return en;
        }
    }
}
