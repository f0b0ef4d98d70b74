/*
 * The parsed GOODS_LIST_1 and GOODS_LIST_2 answer. The goods are nested under data and read as
 * getData().getGoodsList().
 */
package com.drararen.dbbq.result;

import com.drararen.dbbq.model.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * GOODS_LIST_1 / GOODS_LIST_2: {"code":200,"msg":"","data":{"goodsList":[{"goodsId":"..","goodsName":"..","price":"98"}]}}
 */
public class ResultGoodsList extends Result {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The list starts empty, so a data object built without goodsList gives an empty list
         * instead of null.
         */
        private List<Goods> goodsList = new ArrayList<>();

        public List<Goods> getGoodsList() {
            return goodsList;
        }
    }
}
