/*
 * Writes Task objects into the store. put sends the entity's fields to the native cursor in four
 * collect calls: the first is marked PUT_FLAG_FIRST, and the last is marked PUT_FLAG_COMPLETE and
 * returns the id the store used. The entity then receives that id and a store reference, and its
 * clockIns and notices lists are applied. Property ids come from Task_, and Factory is what
 * Task_.__CURSOR_FACTORY gives the store for creating cursors inside a transaction.
 */
package com.drararen.dbbq.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "Task".
 */
public final class TaskCursor extends Cursor<Task> {

    private final static Task_.TaskIdGetter ID_GETTER = Task_.__ID_GETTER;


    /**
     * Cached property ids from Task_: __ID_name is 9 and __ID_isDelete is 27, the ids MyObjectBox
     * declares for Task. The id property has no entry because its value travels as the key
     * argument of the last collect call.
     */
    private final static int __ID_name = Task_.name.id;
    private final static int __ID_colorString = Task_.colorString.id;
    private final static int __ID_type = Task_.type.id;
    private final static int __ID_targetCount = Task_.targetCount.id;
    private final static int __ID_rateType = Task_.rateType.id;
    private final static int __ID_frequency = Task_.frequency.id;
    private final static int __ID_daysOfTarget = Task_.daysOfTarget.id;
    private final static int __ID_startDate = Task_.startDate.id;
    private final static int __ID_sortIndex = Task_.sortIndex.id;
    private final static int __ID_level = Task_.level.id;
    private final static int __ID_todoDate = Task_.todoDate.id;
    private final static int __ID_todoTime = Task_.todoTime.id;
    private final static int __ID_todoTimeEnable = Task_.todoTimeEnable.id;
    private final static int __ID_todoNoticeEnable = Task_.todoNoticeEnable.id;
    private final static int __ID_autoNote = Task_.autoNote.id;
    private final static int __ID_words = Task_.words.id;
    private final static int __ID_state = Task_.state.id;
    private final static int __ID_createDate = Task_.createDate.id;
    private final static int __ID_updateDate = Task_.updateDate.id;
    private final static int __ID_isDelete = Task_.isDelete.id;

    public TaskCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Task_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Task entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Task entity) {
        // A null string is sent with property id 0 instead of its real id, so that slot is left
        // out. For example, a Task with null words sends __id21 = 0 and no words value.
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        String colorString = entity.getColorString();
        int __id2 = colorString != null ? __ID_colorString : 0;
        String frequency = entity.getFrequency();
        int __id6 = frequency != null ? __ID_frequency : 0;
        String words = entity.getWords();
        int __id21 = words != null ? __ID_words : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, name, __id2, colorString, __id6, frequency, __id21, words);

        // Each of these calls carries three long fields and three int fields. The remaining
        // string, float and double slots are passed id 0 with null or zero values, so nothing is
        // written for them.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null,
                0, null,
                __ID_startDate, entity.getStartDate(),
                __ID_todoDate, entity.getTodoDate(),
                __ID_todoTime, entity.getTodoTime(),
                __ID_type, entity.getType(),
                __ID_targetCount, entity.getTargetCount(),
                __ID_rateType, entity.getRateType(),
                0, 0.0F, 0, 0.0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null,
                0, null,
                __ID_createDate, entity.getCreateDate(),
                __ID_updateDate, entity.getUpdateDate(),
                __ID_daysOfTarget, entity.getDaysOfTarget(),
                __ID_sortIndex, entity.getSortIndex(),
                __ID_level, entity.getLevel(),
                __ID_state, entity.getState(),
                0, 0.0F, 0, 0.0);

        // Only this last call passes the entity's own id and PUT_FLAG_COMPLETE. Booleans go as 1
        // or 0 longs, and the returned id is the one stored, newly assigned when the entity's id
        // is 0.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_todoTimeEnable, entity.getTodoTimeEnable() ? 1L : 0L,
                __ID_todoNoticeEnable, entity.getTodoNoticeEnable() ? 1L : 0L,
                __ID_autoNote, entity.getAutoNote() ? 1L : 0L,
                __ID_isDelete, entity.isDelete() ? 1L : 0L);
        // Writing the id back means the caller's object now carries its stored id before its
        // to-many lists are processed.
        entity.setId(__assignedId);
        attachEntity(entity);
        // Pending changes in clockIns and notices are applied in the same put. Task_ declares
        // these lists as linked back to this Task through ClockIn_.taskId and DtNotice_.taskId.
        checkApplyToManyToDb(entity.clockIns, ClockIn.class);
        checkApplyToManyToDb(entity.notices, DtNotice.class);
        return __assignedId;
    }

    /**
     * Gives the entity the store passed to the constructor by the factory.
     */
    private void attachEntity(Task entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Task> {
        @Override
        public Cursor<Task> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new TaskCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
