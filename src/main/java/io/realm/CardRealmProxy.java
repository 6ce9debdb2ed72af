/*
 * Maps a Card onto a string table named class_Card and reads and writes its fields through that
 * table. initTable creates the table, and validateTable checks an existing one and builds the
 * CardColumnInfo whose column indexes every getter and setter uses. The constructor needs such an
 * info object. copy and copyOrUpdate move a Card into a Realm, while createDetachedCopy builds a
 * plain Card from one. Each copy direction keeps a map keyed by the source object, so a source
 * seen twice with the same map yields the earlier copy. equals and hashCode both rest on the same
 * three values taken from proxyState.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.com.renritra.lib.network.model_json.Card;

public class CardRealmProxy extends Card
        implements RealmObjectProxy, CardRealmProxyInterface {

    /**
     * Holds the column index of each Card field, looked up by name in the given table. Once all
     * four are filled, the same name-to-index pairs are also handed to the base class through
     * a(hashmap).
     */
    static final class CardColumnInfo extends ColumnInfo
    {

        public final long idIndex;
        public final long panTruncatedIndex;
        public final long nameIndex;
        public final long typeIndex;

        CardColumnInfo(String s, Table table)
        {
            HashMap hashmap = new HashMap(4);
            idIndex = a(s, table, "Card", "id");
            hashmap.put("id", Long.valueOf(idIndex));
            panTruncatedIndex = a(s, table, "Card", "panTruncated");
            hashmap.put("panTruncated", Long.valueOf(panTruncatedIndex));
            nameIndex = a(s, table, "Card", "name");
            hashmap.put("name", Long.valueOf(nameIndex));
            typeIndex = a(s, table, "Card", "type");
            hashmap.put("type", Long.valueOf(typeIndex));
            a(hashmap);
        }
    }


    /**
     * Field names in column order, fixed once in the static block and unmodifiable.
     */
    private static final List<String> FIELD_NAMES;
    private final CardColumnInfo columnInfo;
    private final ProxyState proxyState;

    CardRealmProxy(ColumnInfo columninfo)
    {
        // A ColumnInfo that is not a CardColumnInfo fails this cast with ClassCastException.
        columnInfo = (CardColumnInfo)columninfo;
        proxyState = new ProxyState(Card.class, this);
    }

    /**
     * Creates a new Card through realm.a and copies the four fields across in order. The map is
     * checked first and updated before any field is set, so a source already copied with this map
     * returns the earlier copy instead of producing a second one.
     */
    public static Card copy(Realm realm, Card card, boolean flag, Map<RealmModel, RealmObjectProxy> map)
    {
        Object obj = (RealmObjectProxy)map.get(card);
        if (obj != null)
            return (Card)obj;
        obj = (Card)realm.a(Card.class);
        map.put(card, (RealmObjectProxy)obj);
        ((CardRealmProxyInterface) (obj)).realmSet$id(((CardRealmProxyInterface)card).realmGet$id());
        ((CardRealmProxyInterface) (obj)).realmSet$panTruncated(((CardRealmProxyInterface)card).realmGet$panTruncated());
        ((CardRealmProxyInterface) (obj)).realmSet$name(((CardRealmProxyInterface)card).realmGet$name());
        ((CardRealmProxyInterface) (obj)).realmSet$type(((CardRealmProxyInterface)card).realmGet$type());
        return ((Card) (obj));
    }

    /**
     * Returns the source itself when it already belongs to this Realm, a map hit when it was
     * already copied, and otherwise a fresh copy. A source whose Realm has a c value different
     * from this realm's c is rejected with the thread error before the same-Realm shortcut is
     * tried.
     */
    public static Card copyOrUpdate(Realm realm, Card card, boolean flag, Map<RealmModel, RealmObjectProxy> map)
    {
        Card final_card;
        if ((card instanceof RealmObjectProxy) && ((RealmObjectProxy)card).b().a() != null && ((RealmObjectProxy)card).b().a().c != realm.c)
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // An object already managed by this Realm is returned as it is.
        if ((card instanceof RealmObjectProxy) && ((RealmObjectProxy)card).b().a() != null && ((RealmObjectProxy)card).b().a().h().equals(realm.h()))
            return card;
        final_card = (Card)map.get(card);
        if (final_card != null)
            return final_card;
        else
            return copy(realm, card, flag, map);
    }

    public static String getTableName()
    {
        return "class_Card";
    }

    /**
     * When class_Card does not exist, creates it with four string columns in FIELD_NAMES order and
     * calls b("") on it before returning. An existing table is returned untouched; its columns are
     * checked only by validateTable.
     */
    public static Table initTable(ImplicitTransaction implicittransaction)
    {
        if (!implicittransaction.a("class_Card"))
        {
            Table table = implicittransaction.c("class_Card");
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "panTruncated", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "type", true);
            table.b("");
            return table;
        } else
        {
            return implicittransaction.c("class_Card");
        }
    }

    /**
     * Checks an existing class_Card and returns its column indexes, throwing
     * RealmMigrationNeededException on the first mismatch. The order is: table present, exactly
     * four columns, then for id, panTruncated, name and type in turn, that the name is present,
     * its type is STRING and table.b of its index is true. For example, a table with five columns
     * fails on the count even if all four names exist.
     */
    public static CardColumnInfo validateTable(ImplicitTransaction implicittransaction)
    {
        if (!implicittransaction.a("class_Card"))
            throw new RealmMigrationNeededException(implicittransaction.f(), "The 'Card' class is missing from the schema for this Realm.");
        Table table = implicittransaction.c("class_Card");
        if (table.b() != 4L)
            throw new RealmMigrationNeededException(implicittransaction.f(), "Field count does not match - expected 4 but was " + table.b());
        // Maps each column name to its type over columns 0 to 3; the count check above ensures
        // there are exactly four.
        HashMap hashmap = new HashMap();
        for (long l = 0L; l < 4L; l++)
            hashmap.put(table.c(l), table.d(l));
        // Built before the per-field checks below, which read its indexes.
        CardColumnInfo cardcolumninfo = new CardColumnInfo(implicittransaction.f(), table);
        if (!hashmap.containsKey("id"))
            throw new RealmMigrationNeededException(implicittransaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (hashmap.get("id") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.f(), "Invalid type 'String' for field 'id' in existing Realm file.");
        if (!table.b(cardcolumninfo.idIndex))
            throw new RealmMigrationNeededException(implicittransaction.f(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        if (!hashmap.containsKey("panTruncated"))
            throw new RealmMigrationNeededException(implicittransaction.f(), "Missing field 'panTruncated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (hashmap.get("panTruncated") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.f(), "Invalid type 'String' for field 'panTruncated' in existing Realm file.");
        if (!table.b(cardcolumninfo.panTruncatedIndex))
            throw new RealmMigrationNeededException(implicittransaction.f(), "Field 'panTruncated' is required. Either set @Required to field 'panTruncated' or migrate using RealmObjectSchema.setNullable().");
        if (!hashmap.containsKey("name"))
            throw new RealmMigrationNeededException(implicittransaction.f(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (hashmap.get("name") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.f(), "Invalid type 'String' for field 'name' in existing Realm file.");
        if (!table.b(cardcolumninfo.nameIndex))
            throw new RealmMigrationNeededException(implicittransaction.f(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        if (!hashmap.containsKey("type"))
            throw new RealmMigrationNeededException(implicittransaction.f(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (hashmap.get("type") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.f(), "Invalid type 'String' for field 'type' in existing Realm file.");
        if (!table.b(cardcolumninfo.typeIndex))
            throw new RealmMigrationNeededException(implicittransaction.f(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
        else
            return cardcolumninfo;
    }

    /**
     * Each getter calls proxyState.a().g() before reading, then reads the string at the field's
     * column index from proxyState.b(). The other three getters follow the same pattern.
     */
    public String realmGet$id()
    {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.idIndex);
    }

    public String realmGet$name()
    {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.nameIndex);
    }

    public String realmGet$panTruncated()
    {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.panTruncatedIndex);
    }

    public String realmGet$type()
    {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.typeIndex);
    }

    /**
     * A null value takes the c(index) path and any other string the a(index, s) path, so null
     * never reaches the string write. The other three setters repeat this.
     */
    public void realmSet$id(String s)
    {
        proxyState.a().g();
        if (s == null)
        {
            proxyState.b().c(columnInfo.idIndex);
            return;
        } else
        {
            proxyState.b().a(columnInfo.idIndex, s);
            return;
        }
    }

    public void realmSet$name(String s)
    {
        proxyState.a().g();
        if (s == null)
        {
            proxyState.b().c(columnInfo.nameIndex);
            return;
        } else
        {
            proxyState.b().a(columnInfo.nameIndex, s);
            return;
        }
    }

    public void realmSet$panTruncated(String s)
    {
        proxyState.a().g();
        if (s == null)
        {
            proxyState.b().c(columnInfo.panTruncatedIndex);
            return;
        } else
        {
            proxyState.b().a(columnInfo.panTruncatedIndex, s);
            return;
        }
    }

    public void realmSet$type(String s)
    {
        proxyState.a().g();
        if (s == null)
        {
            proxyState.b().c(columnInfo.typeIndex);
            return;
        } else
        {
            proxyState.b().a(columnInfo.typeIndex, s);
            return;
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.b(this) is false; otherwise each field is read
     * twice, once for the null test and once for the value. A Card with id "7", no panTruncated,
     * name "main" and type "debit" prints Card =
     * [{id:7},{panTruncated:null},{name:main},{type:debit}].
     */
    public String toString()
    {
        if (!RealmObject.b(this))
            return "Invalid object";
        StringBuilder stringbuilder = (new StringBuilder("Card = [")).append("{id:");
        String s;
        if (realmGet$id() != null)
            s = realmGet$id();
        else
            s = "null";
        stringbuilder = stringbuilder.append(s).append("}").append(",").append("{panTruncated:");
        if (realmGet$panTruncated() != null)
            s = realmGet$panTruncated();
        else
            s = "null";
        stringbuilder = stringbuilder.append(s).append("}").append(",").append("{name:");
        if (realmGet$name() != null)
            s = realmGet$name();
        else
            s = "null";
        stringbuilder = stringbuilder.append(s).append("}").append(",").append("{type:");
        if (realmGet$type() != null)
            s = realmGet$type();
        else
            s = "null";
        return stringbuilder.append(s).append("}").append("]").toString();
    }

    /**
     * This order matches the column order in initTable.
     */
    static 
    {
        ArrayList<String> arraylist = new ArrayList<String>();
        arraylist.add("id");
        arraylist.add("panTruncated");
        arraylist.add("name");
        arraylist.add("type");
        FIELD_NAMES = Collections.unmodifiableList(arraylist);
    }

    /**
     * Builds a plain Card holding the source's four field values, returning null when card is null
     * or i exceeds j. The map keeps one copy per source. A cached entry whose a is at most i is
     * returned unchanged; one with a larger a gets a lowered to i and its fields copied again. For
     * example, an entry cached with a = 2 is reused as is for i = 3, but for i = 1 its a becomes 1
     * and the fields are refreshed.
     */
    public static Card createDetachedCopy(Card card, int i, int j, Map<RealmModel, CacheData<RealmModel>> map)
    {
        Object obj;
        if (i > j || card == null)
            return null;
        if ((obj = (CacheData)map.get(card)) != null)
            if (i >= ((CacheData) (obj)).a)
            {
                return (Card) ((CacheData) (obj)).b;
            } else
            {
                Card card1 = (Card) ((CacheData) (obj)).b;
                ((CacheData) (obj)).a = i;
                obj = card1;
            }
        else
        {
            obj = new Card();
            // The new copy is cached under its source before its fields are filled.
            map.put(card, new CacheData<RealmModel>(i, ((Card) (obj))));
        }
        ((CardRealmProxyInterface) (obj)).realmSet$id(((CardRealmProxyInterface)card).realmGet$id());
        ((CardRealmProxyInterface) (obj)).realmSet$panTruncated(((CardRealmProxyInterface)card).realmGet$panTruncated());
        ((CardRealmProxyInterface) (obj)).realmSet$name(((CardRealmProxyInterface)card).realmGet$name());
        ((CardRealmProxyInterface) (obj)).realmSet$type(((CardRealmProxyInterface)card).realmGet$type());
        return ((Card) (obj));
    }

    public ProxyState b()
    {
        return proxyState;
    }

    /**
     * Equal only for another object of the same runtime class whose proxyState.a().h(),
     * proxyState.b().b().j() and proxyState.b().c() all match. The strings are compared
     * null-safely, so two nulls count as equal.
     */
    public boolean equals(Object obj)
    {
        if (this != obj)
            if (obj != null && getClass() == obj.getClass())
            {
                obj = (CardRealmProxy)obj;
                String s = proxyState.a().h();
                String s1 = ((CardRealmProxy) (obj)).proxyState.a().h();
                if (s != null ? s.equals(s1) : s1 == null)
                {
                    s = proxyState.b().b().j();
                    s1 = ((CardRealmProxy) (obj)).proxyState.b().b().j();
                    if (s != null ? s.equals(s1) : s1 == null)
                    {
                        return proxyState.b().c() == ((CardRealmProxy) (obj)).proxyState.b().c();
                    }
                }
                return false;
            } else
            {
                return false;
            }
        return true;
    }

    /**
     * Mixes the same three values that equals compares, so equal proxies hash alike; a null string
     * contributes 0.
     */
    public int hashCode()
    {
        int j = 0;
        Object obj = proxyState.a().h();
        String s = proxyState.b().b().j();
        long l = proxyState.b().c();
        int i;
        if (obj != null)
            i = ((String) (obj)).hashCode();
        else
            i = 0;
        if (s != null)
            j = s.hashCode();
        // 527 is 17 times 31, and the long is folded to an int by xor of its two halves. With both
        // strings null and c() equal to 5, the result is (527*31+0)*31+5 = 506452.
        return ((i + 527) * 31 + j) * 31 + (int)(l ^ l >>> 32);
    }
}
