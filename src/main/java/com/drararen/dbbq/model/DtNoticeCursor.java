/*
 * Writes DtNotice objects into ObjectBox. put first saves any pending Task held by the to-one
 * relation, then writes every field in one collect313311 call. It sets the returned id on the
 * entity and gives it this cursor's store.
 */
package com.drararen.dbbq.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox cursor for the {@link DtNotice} entity.
 */
public final class DtNoticeCursor extends Cursor<DtNotice> {
    static final class Factory implements CursorFactory<DtNotice> {
        @Override
        public Cursor<DtNotice> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DtNoticeCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final DtNotice_.DtNoticeIdGetter ID_GETTER = DtNotice_.__ID_GETTER;


    /**
     * These ids are copied from DtNotice_ when the class loads.
     */
    private final static int __ID_createDate = DtNotice_.createDate.id;
    private final static int __ID_dayType = DtNotice_.dayType.id;
    private final static int __ID_hour = DtNotice_.hour.id;
    private final static int __ID_min = DtNotice_.min.id;
    private final static int __ID_isOn = DtNotice_.isOn.id;
    private final static int __ID_taskId = DtNotice_.taskId.id;
    
    public DtNoticeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DtNotice_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(DtNotice entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DtNotice entity) {
            ToOne<Task> task = entity.task;
            if (task != null) {
                // The Task is saved first only when the relation requires it, so that the target
                // id read below is set.
                if(task.internalRequiresPutTarget()) {
                    Cursor<Task> targetCursor = getRelationTargetCursor(Task.class);
                    try {
                        task.internalPutTarget(targetCursor);
                    } finally {
                        // Closed in finally, so the Task cursor is released even if its put
                        // throws.
                        targetCursor.close();
                    }
                }                
            }

        // DtNotice has no string fields, so a single call with both flags opens and completes the
        // put: the four object slots are empty, the six values are createDate, taskId, dayType,
        // hour, min and isOn as 1 or 0, and the rest are zero.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_createDate, entity.getCreateDate(), __ID_taskId, entity.task.getTargetId(), __ID_dayType, entity.getDayType(), __ID_hour, entity.getHour(), __ID_min, entity.getMin(), __ID_isOn, entity.isOn() ? 1 : 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        // This runs after setId, so the entity holds its stored id before the store reference is
        // set.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DtNotice entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
