/*
 * Writes Card objects into the ObjectBox store. Card_ exposes the nested Factory as its cursor
 * factory, and the store calls it to build a CardCursor for a transaction. put spreads the entity
 * over two native collect calls, the first for the four strings and the second for the id, two
 * timestamps and the delete flag. It then writes the id returned by the store back into the
 * entity.
 */
package com.drararen.dbbq.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for the {@link Card} entity.
 */
public final class CardCursor extends Cursor<Card> {
    static final class Factory implements CursorFactory<Card> {
        @Override
        public Cursor<Card> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new CardCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final Card_.CardIdGetter ID_GETTER = Card_.__ID_GETTER;


    /**
     * The property ids are copied from Card_ when the class loads, so they follow Card_'s model
     * ids: dateStr is 2 and isDelete is 8.
     */
    private final static int __ID_dateStr = Card_.dateStr.id;
    private final static int __ID_imageUrl = Card_.imageUrl.id;
    private final static int __ID_content = Card_.content.id;
    private final static int __ID_myFeel = Card_.myFeel.id;
    private final static int __ID_createDate = Card_.createDate.id;
    private final static int __ID_updateDate = Card_.updateDate.id;
    private final static int __ID_isDelete = Card_.isDelete.id;
    
    public CardCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Card_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(Card entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Card entity) {
        String dateStr = entity.getDateStr();
        // A null string is sent with property id 0 instead of its real id, so no property is named
        // for it; for example, a Card with a null imageUrl sends 0 and null in the second pair.
        int __id1 = dateStr != null ? __ID_dateStr : 0;
        String imageUrl = entity.getImageUrl();
        int __id2 = imageUrl != null ? __ID_imageUrl : 0;
        String content = entity.getContent();
        int __id3 = content != null ? __ID_content : 0;
        String myFeel = entity.getMyFeel();
        int __id4 = myFeel != null ? __ID_myFeel : 0;

        // The first call opens the put with PUT_FLAG_FIRST and key 0; the entity's own id is
        // passed only on the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, dateStr, __id2, imageUrl, __id3, content, __id4, myFeel);

        // The closing call passes the entity's current id with PUT_FLAG_COMPLETE; isDelete is sent
        // as 1 or 0, and the trailing zeros fill an unused slot.
        long __assignedId2 = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_createDate, entity.getCreateDate(), __ID_updateDate, entity.getUpdateDate(), __ID_isDelete, entity.isDelete() ? 1 : 0, 0, 0);
        // Setting the id returned by the store means the caller's object holds the stored id once
        // put finishes.
        entity.setId(__assignedId2);

        return __assignedId2;
    }
}
