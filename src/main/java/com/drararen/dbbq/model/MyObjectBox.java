/*
 * Builds the store configuration for the package's four entities. builder() calls getModel, which
 * encodes the whole schema into bytes, passes them to a BoxStoreBuilder, and registers each
 * entity's info instance. getModel calls one method per entity on the same ModelBuilder. Each
 * method opens an entity, declares its id and every property with type code, stored name, optional
 * secondary name, id and flags, then closes it with entityDone before the next one starts. These
 * ids must agree with the info classes: DtNotice's entity id 6 and property ids 1 to 7 are the
 * values DtNotice_ uses, and Task's property ids are those in Task_.
 */
package com.drararen.dbbq.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * The four info instances registered here are the same four entities getModel declares.
     * Callers add further options to the returned builder before building the store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Card_.__INSTANCE);
        builder.entity(ClockIn_.__INSTANCE);
        builder.entity(Task_.__INSTANCE);
        builder.entity(DtNotice_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last-id pairs match the highest ids declared below. Entity id 6 is DtNotice, the
        // highest of 2, 3, 5 and 6. Index id 2 carries the same pair as DtNotice's taskId index.
        // The relation id is 0, since the to-one links are declared as properties rather than as
        // standalone relations.
        modelBuilder.lastEntityId(6, 541865051939216320L);
        modelBuilder.lastIndexId(2, 7679547912952479940L);
        modelBuilder.lastRelationId(0, 0L);
        // The calls run one after another because each method finishes its entity with entityDone
        // on the shared builder; build then returns the encoded model.
        buildEntityCard(modelBuilder);
        buildEntityClockIn(modelBuilder);
        buildEntityTask(modelBuilder);
        buildEntityDtNotice(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityCard(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Card");
        // Card uses property ids 1 to 8 in order, so lastPropertyId carries the same pair as
        // is_delete, the highest one. secondaryName records the Java field name where the stored
        // name differs, as with my_feel and myFeel.
        entityBuilder.id(5, 620400922080409315L).lastPropertyId(8, 6833791507803829516L);
        entityBuilder.property("id", 6).id(1, 4853179588526259467L).flags(129);
        entityBuilder.property("dateStr", 9).id(2, 2543387702272847770L);
        entityBuilder.property("imageUrl", 9).id(3, 2608360800569968808L);
        entityBuilder.property("content", 9).id(4, 5673281519174146943L);
        entityBuilder.property("my_feel", 9).secondaryName("myFeel").id(5, 4718261374547959061L);
        entityBuilder.property("create_date", 6).secondaryName("createDate").id(6, 1948112885298823005L).flags(4);
        entityBuilder.property("update_date", 6).secondaryName("updateDate").id(7, 3659319953334708000L).flags(4);
        entityBuilder.property("is_delete", 1).secondaryName("isDelete").id(8, 6833791507803829516L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityClockIn(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ClockIn");
        // ClockIn's property ids have gaps: 1, 5, 7, 8, 9, 11 to 15, 19 and 20. lastPropertyId 21
        // lies above all of them, and this method leaves the gaps unfilled.
        entityBuilder.id(3, 4474934771935178155L).lastPropertyId(21, 176635105198157933L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5017953586745153087L).flags(129);
        entityBuilder.property("clock_date", 6).secondaryName("clockDate").id(13, 611474888397821918L).flags(4);
        entityBuilder.property("count", 5).id(5, 6931731387937635429L).flags(4);
        // task_date maps to a Java field named date through secondaryName, so stored name and
        // field name differ completely here.
        entityBuilder.property("task_date", 6).secondaryName("date").id(19, 8774394698813362389L).flags(4);
        entityBuilder.property("dateYMD", 9).id(20, 2836371321751425322L);
        entityBuilder.property("done", 1).id(7, 8003610254339403330L).flags(4);
        entityBuilder.property("medias", 9).id(8, 5260989053059897154L);
        entityBuilder.property("note", 9).id(9, 3475223194030744658L);
        entityBuilder.property("note_update_time", 6).secondaryName("noteUpdateTime").id(14, 1282169450248910298L)
                .flags(4);
        entityBuilder.property("create_date", 6).secondaryName("createDate").id(11, 7706914704970698306L).flags(4);
        entityBuilder.property("change_dDate", 6).secondaryName("changeDate").id(12, 6965452173290363365L).flags(4);
        // The link property also names its target entity Task and relation task, and it gets index
        // id 1, the first of the two index ids in the model.
        entityBuilder.property("taskId", "Task", "task", 11).id(15, 5044221576992377105L).flags(1548)
                .indexId(1, 3813545745337961976L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTask(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Task");
        // Task's lastPropertyId pair is the same as update_date's, id 36, the highest property id
        // this entity uses.
        entityBuilder.id(2, 82953048316707814L).lastPropertyId(36, 7400541311073284221L);
        entityBuilder.property("id", 6).id(1, 2584080931763858574L).flags(129);
        entityBuilder.property("name", 9).id(9, 5216614269205683953L);
        entityBuilder.property("color_string", 9).secondaryName("colorString").id(24, 6224701638760737949L);
        entityBuilder.property("type", 5).id(19, 1368204526376904476L).flags(4);
        entityBuilder.property("target_count", 5).secondaryName("targetCount").id(31, 3223377577644512290L)
                .flags(4);
        entityBuilder.property("rate_type", 5).secondaryName("rateType").id(28, 3364747667011390905L)
                .flags(4);
        entityBuilder.property("frequency", 9).id(6, 7576564678685381919L);
        entityBuilder.property("days_of_target", 5).secondaryName("daysOfTarget").id(26, 495892419417850769L)
                .flags(4);
        entityBuilder.property("start_date", 6).secondaryName("startDate").id(30, 9088786529532877805L).flags(4);
        entityBuilder.property("sort_index", 5).secondaryName("sortIndex").id(29, 3192011085570415249L).flags(4);
        entityBuilder.property("level", 5).id(8, 7977888239435187839L).flags(4);
        entityBuilder.property("todo_date", 6).secondaryName("todoDate").id(32, 6731509694246551115L).flags(4);
        entityBuilder.property("todo_time", 6).secondaryName("todoTime").id(34, 3541549940388807382L).flags(4);
        entityBuilder.property("todo_time_enable", 1).secondaryName("todoTimeEnable").id(35, 916224637848407640L)
                .flags(4);
        entityBuilder.property("todo_notice_enable", 1).secondaryName("todoNoticeEnable").id(33, 610986157490957238L)
                .flags(4);
        entityBuilder.property("auto_note", 1).secondaryName("autoNote").id(23, 3193247058259492012L).flags(4);
        entityBuilder.property("words", 9).id(21, 4059291362923958276L);
        entityBuilder.property("state", 5).id(13, 2462594701783565406L).flags(4);
        entityBuilder.property("create_date", 6).secondaryName("createDate").id(25, 5635554504375988602L)
                .flags(4);
        entityBuilder.property("update_date", 6).secondaryName("updateDate").id(36, 7400541311073284221L)
                .flags(4);
        entityBuilder.property("is_delete", 1).secondaryName("isDelete").id(27, 5407653291552056022L)
                .flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityDtNotice(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DtNotice");
        // The entity pair is the one getModel passes to lastEntityId. lastPropertyId 8 is above
        // taskId at 7, the highest declared property, and its pair is used by no property here.
        entityBuilder.id(6, 541865051939216320L).lastPropertyId(8, 7640007423535422147L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2324101511477378322L).flags(129);
        entityBuilder.property("create_date", 6).secondaryName("createDate").id(2, 606103929534298633L).flags(4);
        entityBuilder.property("day_type", 5).secondaryName("dayType").id(3, 7856889135678503891L).flags(4);
        entityBuilder.property("hour", 5).id(4, 4002788527085071087L).flags(4);
        entityBuilder.property("min", 5).id(5, 2699851133466450369L).flags(4);
        entityBuilder.property("is_on", 1).secondaryName("isOn").id(6, 4967945959188468202L).flags(4);
        // Index id 2 with the same pair given to lastIndexId. This is the property that
        // DtNotice_.taskId and Task_.notices link through.
        entityBuilder.property("taskId", "Task", "task", 11).id(7, 3685670957878426616L).flags(1548)
                .indexId(2, 7679547912952479940L);
        entityBuilder.entityDone();
    }
}
