/*
 * Holds summary statistics on unqualified pictures. UnqualifiedData carries the total, the stores
 * and items with the most and the fewest such pictures, and a DailyTrend with per-day series by
 * store and by item. Every field is private behind plain getters and setters. Every nested class
 * is a non-static inner class, so each one must be created through an instance of its enclosing
 * class.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class InspectStoresStatisticEntity extends BaseEntity {
    /**
     * Null until setData is called or the field is filled some other way; getData returns the
     * stored object itself.
     */
    private UnqualifiedData data;

    public UnqualifiedData getData() {
        return data;
    }

    public void setData(UnqualifiedData data) {
        this.data = data;
    }

    /**
     * Non-static, so code must create it as entity.new UnqualifiedData(). The same holds one level
     * down for the store, item, trend and trend-item classes.
     */
    public class UnqualifiedData {
        /**
         * Counts are Strings here and in every nested class, so they must be parsed before
         * comparison or arithmetic.
         */
        private String total_unqualified_pic;//不合格图总数
        /**
         * The most and least stores share the UnqualifiedStore type. The getters return the stored
         * objects themselves, so a change made through one changes this entity.
         */
        private UnqualifiedStore most_unqualified_store;//不合格图数量最多的门店
        private UnqualifiedStore least_unqualified_store;//不合格图数量最少的门店
        private UnqualifiedItem most_unqualified_item;//不合格图数量最多的排查项
        private UnqualifiedItem least_unqualified_item;//不合格图数量最少的排查项
        private DailyTrend daily_trend;//每日走势

        public String getTotal_unqualified_pic() {
            return total_unqualified_pic;
        }

        public void setTotal_unqualified_pic(String total_unqualified_pic) {
            this.total_unqualified_pic = total_unqualified_pic;
        }

        public UnqualifiedStore getMost_unqualified_store() {
            return most_unqualified_store;
        }

        public void setMost_unqualified_store(UnqualifiedStore most_unqualified_store) {
            this.most_unqualified_store = most_unqualified_store;
        }

        public UnqualifiedStore getLeast_unqualified_store() {
            return least_unqualified_store;
        }

        public void setLeast_unqualified_store(UnqualifiedStore least_unqualified_store) {
            this.least_unqualified_store = least_unqualified_store;
        }

        public UnqualifiedItem getMost_unqualified_item() {
            return most_unqualified_item;
        }

        public void setMost_unqualified_item(UnqualifiedItem most_unqualified_item) {
            this.most_unqualified_item = most_unqualified_item;
        }

        public UnqualifiedItem getLeast_unqualified_item() {
            return least_unqualified_item;
        }

        public void setLeast_unqualified_item(UnqualifiedItem least_unqualified_item) {
            this.least_unqualified_item = least_unqualified_item;
        }

        public DailyTrend getDaily_trend() {
            return daily_trend;
        }

        public void setDaily_trend(DailyTrend daily_trend) {
            this.daily_trend = daily_trend;
        }

        public class UnqualifiedStore {
            private String store_name;
            private String unqualified_pic;//不合格图数量

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getUnqualified_pic() {
                return unqualified_pic;
            }

            public void setUnqualified_pic(String unqualified_pic) {
                this.unqualified_pic = unqualified_pic;
            }
        }

        public class UnqualifiedItem {
            private String item_name;
            /**
             * A String flag, not a boolean. Per its comment, "0" and "1" are the meaningful
             * values, and nothing here checks for any other.
             */
            private String AI;//是否AI项目，0不是，1是
            private String unqualified_pic;//不合格图数量

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getAI() {
                return AI;
            }

            public void setAI(String AI) {
                this.AI = AI;
            }

            public String getUnqualified_pic() {
                return unqualified_pic;
            }

            public void setUnqualified_pic(String unqualified_pic) {
                this.unqualified_pic = unqualified_pic;
            }
        }

        public class DailyTrend {
            /**
             * The getters return these List objects themselves, not copies, so adding to a
             * returned list changes the entity.
             */
            private List<DailyTrendByStore> by_store;//不合格图数量最多的门店的每日不合格图走势
            private List<DailyTrendByItem> by_item;//不合格图数量最多的排查项的每日不合格图走势

            public List<DailyTrendByItem> getBy_item() {
                return by_item;
            }

            public void setBy_item(List<DailyTrendByItem> by_item) {
                this.by_item = by_item;
            }

            public List<DailyTrendByStore> getBy_store() {
                return by_store;
            }

            public void setBy_store(List<DailyTrendByStore> by_store) {
                this.by_store = by_store;
            }

            /**
             * Pairs one store name with its DailyTrendItem series; the list keeps whatever order
             * it was set with.
             */
            public class DailyTrendByStore {
                private String store_name;//门店名称
                private List<DailyTrendItem> list;

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public List<DailyTrendItem> getList() {
                    return list;
                }

                public void setList(List<DailyTrendItem> list) {
                    this.list = list;
                }
            }

            public class DailyTrendByItem {
                private String item_name;//项目名称
                /**
                 * The same kind of String flag as UnqualifiedItem.AI, but a separate field with no
                 * link between the two.
                 */
                private String AI;//是否AI项目
                private List<DailyTrendItem> list;

                public String getItem_name() {
                    return item_name;
                }

                public void setItem_name(String item_name) {
                    this.item_name = item_name;
                }

                public String getAI() {
                    return AI;
                }

                public void setAI(String AI) {
                    this.AI = AI;
                }

                public List<DailyTrendItem> getList() {
                    return list;
                }

                public void setList(List<DailyTrendItem> list) {
                    this.list = list;
                }
            }
        }

        /**
         * Declared inside UnqualifiedData rather than DailyTrend, yet used by both trend series;
         * creating one needs an UnqualifiedData instance.
         */
        public class DailyTrendItem {
            /**
             * Stored as display text, not as a date type, so sorting by it as a String breaks
             * calendar order: "1月10日" comes before "1月9日" because '1' is less than '9' at the
             * third character.
             */
            private String date;//日期，例：1月10日,2月12日
            private String unqualified_pic;//不合格图数量

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getUnqualified_pic() {
                return unqualified_pic;
            }

            public void setUnqualified_pic(String unqualified_pic) {
                this.unqualified_pic = unqualified_pic;
            }
        }
    }
}
