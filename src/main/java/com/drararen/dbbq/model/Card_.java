/*
 * Describes the Card entity to ObjectBox: its names, entity id 5, and one Property per stored
 * field, which queries can use and from which CardCursor takes its property ids. Each Property
 * records an index, a model property id, a Java type, a field name and, where given, a separate
 * column name. The getters hand these static objects, the id getter and the cursor factory to the
 * store.
 */
package com.drararen.dbbq.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ALL ENTITY PROPERTIES
 * Can be used for QueryBuilder to reference properties.
 */
public final class Card_ implements EntityInfo<Card> {

    public static final String __DB_NAME = "Card";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "Card";

    public static final Class<Card> __ENTITY_CLASS = Card.class;

    // Leave INSTANCE and static properties above regular properties to avoid Java illegal forward reference
    public static final Card_ __INSTANCE = new Card_();

    /**
     * Index 0 and model id 1; the boolean true marks this as the id property, stored under the
     * name id.
     */
    public static final Property<Card> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Card> dateStr = new Property<>(__INSTANCE, 1, 2, String.class, "dateStr");

    public static final Property<Card> imageUrl = new Property<>(__INSTANCE, 2, 3, String.class, "imageUrl");

    public static final Property<Card> content = new Property<>(__INSTANCE, 3, 4, String.class, "content");

    /**
     * From here on the properties give a separate column name; for example, the field myFeel is
     * stored as my_feel.
     */
    public static final Property<Card> myFeel = new Property<>(__INSTANCE, 4, 5, String.class, "myFeel", false, "my_feel");

    public static final Property<Card> createDate = new Property<>(__INSTANCE, 5, 6, long.class, "createDate", false, "create_date");

    public static final Property<Card> updateDate = new Property<>(__INSTANCE, 6, 7, long.class, "updateDate", false, "update_date");

    public static final Property<Card> isDelete = new Property<>(__INSTANCE, 7, 8, boolean.class, "isDelete", false, "is_delete");

    /**
     * The array lists the properties in index order, 0 through 7.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Card>[] __ALL_PROPERTIES = new Property[]{
        id,
        dateStr,
        imageUrl,
        content,
        myFeel,
        createDate,
        updateDate,
        isDelete
    };

    public static final Property<Card> __ID_PROPERTY = id;

    @Override
    public Class<Card> getEntityClass() {
        return Card.class;
    }

    @Override
    public String getEntityName() {
        return "Card";
    }

    @Override
    public String getDbName() {
        return "Card";
    }

    @Override
    public Property<Card>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Card> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Card> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Card> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // This literal must stay equal to __ENTITY_ID.
        return 5;
    }

    /**
     * Reads the id through Card.getId; CardCursor.getId delegates here.
     */
    static final class CardIdGetter implements IdGetter<Card> {
        @Override
        public long getId(Card object) {
            return object.getId();
        }
    }

    static final CardIdGetter __ID_GETTER = new CardIdGetter();

    /**
     * Every cursor the store creates for Card comes from this factory.
     */
    public static final CursorFactory<Card> __CURSOR_FACTORY = new CardCursor.Factory();
    

}
