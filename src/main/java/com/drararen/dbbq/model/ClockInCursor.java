/*
 * Writes ClockIn objects into ObjectBox. put first saves any pending Task held by the to-one
 * relation, using a separate Task cursor. It then writes the scalar fields in two collect313311
 * calls and the relation's target id as taskId. Finally it writes the id returned by the store
 * back into the entity and sets the entity's __boxStore to this cursor's store.
 */
package com.drararen.dbbq.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox cursor for the {@link ClockIn} entity.
 */
public final class ClockInCursor extends Cursor<ClockIn> {
    static final class Factory implements CursorFactory<ClockIn> {
        @Override
        public Cursor<ClockIn> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ClockInCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final ClockIn_.ClockInIdGetter ID_GETTER = ClockIn_.__ID_GETTER;


    /**
     * The property ids come from ClockIn_; for example, clockDate uses model id 13, not its index
     * 1.
     */
    private final static int __ID_clockDate = ClockIn_.clockDate.id;
    private final static int __ID_count = ClockIn_.count.id;
    private final static int __ID_date = ClockIn_.date.id;
    private final static int __ID_dateYMD = ClockIn_.dateYMD.id;
    private final static int __ID_done = ClockIn_.done.id;
    private final static int __ID_medias = ClockIn_.medias.id;
    private final static int __ID_note = ClockIn_.note.id;
    private final static int __ID_noteUpdateTime = ClockIn_.noteUpdateTime.id;
    private final static int __ID_createDate = ClockIn_.createDate.id;
    private final static int __ID_changeDate = ClockIn_.changeDate.id;
    private final static int __ID_taskId = ClockIn_.taskId.id;
    
    public ClockInCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ClockIn_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(ClockIn entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ClockIn entity) {
            ToOne<Task> task = entity.task;
            if (task != null) {
                // The Task is saved first only when the relation reports it needs it, so that its
                // target id can be read for taskId in the second collect call.
                if(task.internalRequiresPutTarget()) {
                    Cursor<Task> targetCursor = getRelationTargetCursor(Task.class);
                    try {
                        task.internalPutTarget(targetCursor);
                    } finally {
                        // The Task cursor is closed in finally, so it is released even if saving
                        // the Task throws.
                        targetCursor.close();
                    }
                }                
            }
        String dateYMD = entity.getDateYMD();
        // As with the other strings, a null value is sent with property id 0 so no property is
        // named for it.
        int __id5 = dateYMD != null ? __ID_dateYMD : 0;
        String medias = entity.getMedias();
        int __id6 = medias != null ? __ID_medias : 0;
        String note = entity.getNote();
        int __id7 = note != null ? __ID_note : 0;

        // The first call carries the three strings with one empty object slot, then clockDate,
        // date, noteUpdateTime, count and done as 1 or 0; the remaining slots are zero.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id5, dateYMD, __id6, medias, __id7, note, 0, null, __ID_clockDate, entity.getClockDate(), __ID_date, entity.getDate(), __ID_noteUpdateTime, entity.getNoteUpdateTime(), __ID_count, entity.getCount(), __ID_done, entity.getDone() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        // The closing call passes the entity id with createDate, changeDate and taskId; taskId is
        // read from entity.task.getTargetId(), after the Task save above.
        long __assignedId2 = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_createDate, entity.getCreateDate(), __ID_changeDate, entity.getChangeDate(), __ID_taskId, entity.task.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId2);

        // This runs after setId, so the entity gets the store reference together with its final
        // id.
        attachEntity(entity);
        return __assignedId2;
    }

    private void attachEntity(ClockIn entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
