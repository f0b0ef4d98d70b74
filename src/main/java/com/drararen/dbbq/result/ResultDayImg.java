/*
 * The parsed daily picture answer: Result's code and message, plus the CardImg entries of
 * newslist.
 */
package com.drararen.dbbq.result;

import com.drararen.dbbq.model.CardImg;

import java.util.List;

/**
 * Daily picture (txapi/one/index): {"code":200,"msg":"success","newslist":[{"imgurl":"..","word":".."}]}
 */
public class ResultDayImg extends Result {
    /**
     * This is null rather than an empty list when the answer has no newslist, because the field
     * has no initial value.
     */
    private List<CardImg> newslist;

    public List<CardImg> getNewslist() {
        return newslist;
    }
}
