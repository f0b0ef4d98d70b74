/*
 * Describes the Task entity to the ObjectBox store. It holds names, entity id 2, the cursor
 * factory creating TaskCursor, an id getter and one Property for each of its 21 stored fields. It
 * also defines two to-many relations, clockIns and notices, each backed by the taskId property on
 * the other entity. MyObjectBox.builder registers __INSTANCE, and TaskCursor reads its property
 * ids from the static fields here. __INSTANCE must be initialised before the Property fields that
 * take it as owner, and ClockIn_ and DtNotice_ must supply their taskId properties for the
 * relations.
 */
package com.drararen.dbbq.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "Task". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Task_ implements EntityInfo<Task> {

    public static final String __DB_NAME = "Task";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "Task";

    public static final Class<Task> __ENTITY_CLASS = Task.class;

    /**
     * Shared factory the store uses to create a TaskCursor for each transaction that reads or
     * writes Task objects.
     */
    public static final CursorFactory<Task> __CURSOR_FACTORY = new TaskCursor.Factory();

    static final TaskIdGetter __ID_GETTER = new TaskIdGetter();

    public final static Task_ __INSTANCE = new Task_();

    /**
     * The ordinal (second argument) is the position in __ALL_PROPERTIES, and the id (third) is the
     * property id from MyObjectBox.buildEntityTask; the two need not match. name has ordinal 1 but
     * id 9, while frequency happens to have both at 6. TaskCursor caches these ids when writing.
     */
    public final static Property<Task> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * No stored-name argument is given where the stored name equals the field name; fields like
     * colorString pass color_string instead.
     */
    public final static Property<Task> name =
            new Property<>(__INSTANCE, 1, 9, String.class, "name");

    public final static Property<Task> colorString =
            new Property<>(__INSTANCE, 2, 24, String.class, "colorString", false, "color_string");

    public final static Property<Task> type =
            new Property<>(__INSTANCE, 3, 19, int.class, "type");

    public final static Property<Task> targetCount =
            new Property<>(__INSTANCE, 4, 31, int.class, "targetCount", false, "target_count");

    public final static Property<Task> rateType =
            new Property<>(__INSTANCE, 5, 28, int.class, "rateType", false, "rate_type");

    public final static Property<Task> frequency =
            new Property<>(__INSTANCE, 6, 6, String.class, "frequency");

    public final static Property<Task> daysOfTarget =
            new Property<>(__INSTANCE, 7, 26, int.class, "daysOfTarget", false, "days_of_target");

    public final static Property<Task> startDate =
            new Property<>(__INSTANCE, 8, 30, long.class, "startDate", false, "start_date");

    public final static Property<Task> sortIndex =
            new Property<>(__INSTANCE, 9, 29, int.class, "sortIndex", false, "sort_index");

    public final static Property<Task> level =
            new Property<>(__INSTANCE, 10, 8, int.class, "level");

    public final static Property<Task> todoDate =
            new Property<>(__INSTANCE, 11, 32, long.class, "todoDate", false, "todo_date");

    public final static Property<Task> todoTime =
            new Property<>(__INSTANCE, 12, 34, long.class, "todoTime", false, "todo_time");

    public final static Property<Task> todoTimeEnable =
            new Property<>(__INSTANCE, 13, 35, boolean.class, "todoTimeEnable", false, "todo_time_enable");

    public final static Property<Task> todoNoticeEnable =
            new Property<>(__INSTANCE, 14, 33, boolean.class, "todoNoticeEnable", false, "todo_notice_enable");

    public final static Property<Task> autoNote =
            new Property<>(__INSTANCE, 15, 23, boolean.class, "autoNote", false, "auto_note");

    public final static Property<Task> words =
            new Property<>(__INSTANCE, 16, 21, String.class, "words");

    public final static Property<Task> state =
            new Property<>(__INSTANCE, 17, 13, int.class, "state");

    public final static Property<Task> createDate =
            new Property<>(__INSTANCE, 18, 25, long.class, "createDate", false, "create_date");

    public final static Property<Task> updateDate =
            new Property<>(__INSTANCE, 19, 36, long.class, "updateDate", false, "update_date");

    public final static Property<Task> isDelete =
            new Property<>(__INSTANCE, 20, 27, boolean.class, "isDelete", false, "is_delete");

    /**
     * Entries are listed in ordinal order 0 to 20, so each Property's index in this array equals
     * its ordinal; getAllProperties returns this same array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Task>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            colorString,
            type,
            targetCount,
            rateType,
            frequency,
            daysOfTarget,
            startDate,
            sortIndex,
            level,
            todoDate,
            todoTime,
            todoTimeEnable,
            todoNoticeEnable,
            autoNote,
            words,
            state,
            createDate,
            updateDate,
            isDelete
    };

    public final static Property<Task> __ID_PROPERTY = id;

    /**
     * To-many link from Task to ClockIn, with no column on Task itself. It is stored through
     * ClockIn_.taskId. The first getter returns the Task's clockIns list, and the second reads
     * each ClockIn's task reference, so both ends of the link are reachable.
     */
    public final static RelationInfo<Task, ClockIn> clockIns =
            new RelationInfo<Task, ClockIn>(__INSTANCE, ClockIn_.__INSTANCE, new ToManyGetter<Task>() {
                @Override
                public List<ClockIn> getToMany(Task entity) {
                    return entity.clockIns;
                }
            }, ClockIn_.taskId, new ToOneGetter<ClockIn>() {
                @Override
                public ToOne<Task> getToOne(ClockIn entity) {
                    return entity.task;
                }
            });

    /**
     * Same pattern for DtNotice through DtNotice_.taskId. Its ToOneGetter reads the same task
     * field that DtNotice_.task uses for the opposite direction.
     */
    public final static RelationInfo<Task, DtNotice> notices =
            new RelationInfo<Task, DtNotice>(__INSTANCE, DtNotice_.__INSTANCE, new ToManyGetter<Task>() {
                @Override
                public List<DtNotice> getToMany(Task entity) {
                    return entity.notices;
                }
            }, DtNotice_.taskId, new ToOneGetter<DtNotice>() {
                @Override
                public ToOne<Task> getToOne(DtNotice entity) {
                    return entity.task;
                }
            });

    @Override
    public Class<Task> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Task>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Task> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Task> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Task> getCursorFactory() {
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
     * Reads the id through the entity's own getId. TaskCursor.getId and getIdGetter both use the
     * shared __ID_GETTER instance.
     */
    static final class TaskIdGetter implements IdGetter<Task> {
        @Override
        public long getId(Task object) {
            return object.getId();
        }
    }

}
