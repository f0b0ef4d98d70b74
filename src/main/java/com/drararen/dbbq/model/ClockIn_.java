/*
 * Describes the ClockIn entity to ObjectBox: entity id 3 and one Property per field, each with an
 * index, a model id, a type, a field name and an optional column name. A RelationInfo links the
 * taskId property to the Task entity through each object's task field. ClockInCursor reads its
 * property ids from here, and __CURSOR_FACTORY is how the store creates that cursor.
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
 * ALL ENTITY PROPERTIES
 * Can be used for QueryBuilder to reference properties.
 */
public final class ClockIn_ implements EntityInfo<ClockIn> {

    public static final String __DB_NAME = "ClockIn";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "ClockIn";

    public static final Class<ClockIn> __ENTITY_CLASS = ClockIn.class;

    // Leave INSTANCE and static properties above regular properties to avoid Java illegal forward reference
    public static final ClockIn_ __INSTANCE = new ClockIn_();

    public static final Property<ClockIn> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The index gives the position in __ALL_PROPERTIES, while the model id is separate and not in
     * order; clockDate is index 1 but model id 13.
     */
    public static final Property<ClockIn> clockDate = new Property<>(__INSTANCE, 1, 13, long.class, "clockDate", false, "clock_date");

    public static final Property<ClockIn> count = new Property<>(__INSTANCE, 2, 5, int.class, "count");

    /**
     * The field date is stored under the column name task_date.
     */
    public static final Property<ClockIn> date = new Property<>(__INSTANCE, 3, 19, long.class, "date", false, "task_date");

    public static final Property<ClockIn> dateYMD = new Property<>(__INSTANCE, 4, 20, String.class, "dateYMD");

    public static final Property<ClockIn> done = new Property<>(__INSTANCE, 5, 7, boolean.class, "done");

    public static final Property<ClockIn> medias = new Property<>(__INSTANCE, 6, 8, String.class, "medias");

    public static final Property<ClockIn> note = new Property<>(__INSTANCE, 7, 9, String.class, "note");

    public static final Property<ClockIn> noteUpdateTime = new Property<>(__INSTANCE, 8, 14, long.class, "noteUpdateTime", false, "note_update_time");

    public static final Property<ClockIn> createDate = new Property<>(__INSTANCE, 9, 11, long.class, "createDate", false, "create_date");

    /**
     * The column name change_dDate differs from the field name changeDate; queries refer to the
     * property, not to this string.
     */
    public static final Property<ClockIn> changeDate = new Property<>(__INSTANCE, 10, 12, long.class, "changeDate", false, "change_dDate");

    /**
     * ClockInCursor fills this property from entity.task.getTargetId(), not from a getter on
     * ClockIn.
     */
    public static final Property<ClockIn> taskId = new Property<>(__INSTANCE, 11, 15, long.class, "taskId", true);

    /**
     * The array lists the properties in index order, 0 through 11.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ClockIn>[] __ALL_PROPERTIES = new Property[]{
        id,
        clockDate,
        count,
        date,
        dateYMD,
        done,
        medias,
        note,
        noteUpdateTime,
        createDate,
        changeDate,
        taskId
    };

    public static final Property<ClockIn> __ID_PROPERTY = id;

    @Override
    public Class<ClockIn> getEntityClass() {
        return ClockIn.class;
    }

    @Override
    public String getEntityName() {
        return "ClockIn";
    }

    @Override
    public String getDbName() {
        return "ClockIn";
    }

    @Override
    public Property<ClockIn>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ClockIn> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ClockIn> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ClockIn> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // This literal must stay equal to __ENTITY_ID.
        return 3;
    }

    static final class ClockInIdGetter implements IdGetter<ClockIn> {
        @Override
        public long getId(ClockIn object) {
            return object.getId();
        }
    }

    /**
     * Declared after __INSTANCE, Task_.__INSTANCE is referenced here; the getter returns the
     * entity's task field, the same ToOne that ClockInCursor.put saves.
     */
    public static final RelationInfo<ClockIn, Task> task = new RelationInfo<>(ClockIn_.__INSTANCE, Task_.__INSTANCE,
            ClockIn_.taskId,
            new ToOneGetter<ClockIn>() {
                @Override
                public ToOne<Task> getToOne(ClockIn entity) {
                    return entity.task;
                }
            });

    static final ClockInIdGetter __ID_GETTER = new ClockInIdGetter();

    /**
     * Every cursor the store creates for ClockIn comes from this factory.
     */
    public static final CursorFactory<ClockIn> __CURSOR_FACTORY = new ClockInCursor.Factory();
    

}
