/*
 * Describes the DtNotice entity to the ObjectBox store. It holds the entity's names, its numeric
 * entity id, a cursor factory, an id getter, one Property per stored field and a to-one relation
 * to Task. MyObjectBox.builder registers __INSTANCE, the store calls the getters below, and query
 * code can use the static Property fields directly. Static initialisation order matters:
 * __INSTANCE must exist before the Property fields that take it as owner, and taskId must exist
 * before the task relation that reads it.
 */
package com.drararen.dbbq.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "DtNotice". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DtNotice_ implements EntityInfo<DtNotice> {

    public static final String __DB_NAME = "DtNotice";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "DtNotice";

    public static final Class<DtNotice> __ENTITY_CLASS = DtNotice.class;

    public static final CursorFactory<DtNotice> __CURSOR_FACTORY = new DtNoticeCursor.Factory();

    static final DtNoticeIdGetter __ID_GETTER = new DtNoticeIdGetter();

    public final static DtNotice_ __INSTANCE = new DtNotice_();

    /**
     * Each Property takes its position in __ALL_PROPERTIES as ordinal (0 to 6), then the property
     * id that MyObjectBox.buildEntityDtNotice declares for the same field (1 to 7), the Java type
     * and field name. Where the stored name differs, the last argument names it, e.g. create_date
     * for createDate.
     */
    public final static Property<DtNotice> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DtNotice> createDate =
            new Property<>(__INSTANCE, 1, 2, long.class, "createDate", false, "create_date");

    public final static Property<DtNotice> dayType =
            new Property<>(__INSTANCE, 2, 3, int.class, "dayType", false, "day_type");

    public final static Property<DtNotice> hour =
            new Property<>(__INSTANCE, 3, 4, int.class, "hour");

    public final static Property<DtNotice> min =
            new Property<>(__INSTANCE, 4, 5, int.class, "min");

    public final static Property<DtNotice> isOn =
            new Property<>(__INSTANCE, 5, 6, boolean.class, "isOn", false, "is_on");

    /**
     * taskId holds the id of the linked Task. The task relation below and Task_.notices both use
     * it as their link property, and MyObjectBox declares it with target entity Task and an index.
     */
    public final static Property<DtNotice> taskId =
            new Property<>(__INSTANCE, 6, 7, long.class, "taskId", true);

    @SuppressWarnings("unchecked")
    public final static Property<DtNotice>[] __ALL_PROPERTIES = new Property[]{
            id,
            createDate,
            dayType,
            hour,
            min,
            isOn,
            taskId
    };

    public final static Property<DtNotice> __ID_PROPERTY = id;

    /**
     * The ToOneGetter hands the store the entity's task field, so the target Task is read and set
     * through the taskId value above.
     */
    public final static RelationInfo<DtNotice, Task> task =
            new RelationInfo<DtNotice, Task>(__INSTANCE, Task_.__INSTANCE, taskId, new ToOneGetter<DtNotice>() {
                @Override
                public ToOne<Task> getToOne(DtNotice entity) {
                    return entity.task;
                }
            });

    @Override
    public Class<DtNotice> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DtNotice>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DtNotice> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DtNotice> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DtNotice> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the id through the entity's own getId; getIdGetter returns the shared __ID_GETTER
     * instance.
     */
    static final class DtNoticeIdGetter implements IdGetter<DtNotice> {
        @Override
        public long getId(DtNotice object) {
            return object.getId();
        }
    }

}
