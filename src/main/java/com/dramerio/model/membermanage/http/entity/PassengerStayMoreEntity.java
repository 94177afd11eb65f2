package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * Stay time crossed by two attributes (/aggs/passengerflowaggs/stay_more_aggs): per age group,
 * new/old type or identity, the stay (stay_time, seconds) and number of visitors (value) of each
 * sex, new/old type or identity.
 */
public class PassengerStayMoreEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        public List<AgeAggs1genderAggsBean> age_aggs1gender_aggs;
        public List<NewOldAggs1genderAggsBean> new_old_aggs1gender_aggs;
        public List<IdentityAggs1genderAggsBean> identity_aggs1gender_aggs;
        public List<AgeAggs1newOldAggsBean> age_aggs1new_old_aggs;
        public List<AgeAggs1identityAggsBean> age_aggs1identity_aggs;
    }

    public static class AgeAggs1genderAggsBean {
        public String type;
        public List<AllSexBeanXX> all_sex;

        public static class AllSexBeanXX {
            public String type;
            public String stay_time;
            public String value;
        }
    }

    public static class NewOldAggs1genderAggsBean {
        public String type;
        public List<AllSexBean> all_sex;

        public static class AllSexBean {
            public String type;
            public String stay_time;
            public String value;
        }
    }

    public static class IdentityAggs1genderAggsBean {
        public String type;
        /**
         * The sexes of the identity, as the server sends them (read back as AllSexBeanX entries).
         */
        public Object all_sex;

        public static class AllSexBeanX {
            public String type;
            public String stay_time;
            public String value;
        }
    }

    public static class AgeAggs1newOldAggsBean {
        public String type;
        public List<NewOldRangesBean> new_old_ranges;

        public static class NewOldRangesBean {
            public String type;
            public String stay_time;
            public String value;
        }
    }

    public static class AgeAggs1identityAggsBean {
        public String type;
        public List<AllIdentityBean> all_identity;

        public static class AllIdentityBean {
            public String type;
            public String stay_time;
            public String value;
        }
    }
}
