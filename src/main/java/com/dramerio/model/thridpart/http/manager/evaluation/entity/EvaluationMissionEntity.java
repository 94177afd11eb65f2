package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluationMissionEntity extends BaseEntity {
    public Data data;

    /**
     * Free evaluation has templates instead of missions: each template becomes one mission item
     * whose mission_id is the template id, so the same chooser can list both.
     */
    public static EvaluationMissionEntity makeFromFree(EvaluationFreeEntity free) {
        EvaluationMissionEntity mission = new EvaluationMissionEntity();
        mission.data = new Data();
        mission.data.items = new ArrayList<>();
        if (free != null && free.data != null && free.data.items != null) {
            for (EvaluationFreeEntity.Item template : free.data.items) {
                Item item = new Item();
                item.mission_id = template.templates_id;
                item.title = template.title;
                item.value_type = template.value_type;
                mission.data.items.add(item);
            }
        }
        return mission;
    }

    public static class Data {
        public List<Item> items;
    }

    public static class Item implements Serializable {
        public String mission_id;
        public String title;
        public String value_type;
        public boolean isCheck;
    }
}
