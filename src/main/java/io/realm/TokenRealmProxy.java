/*
 * Maps the Token model onto a table named "class_Token" with eight columns. The static
 * a(ImplicitTransaction) creates that table when it is absent. b(ImplicitTransaction) checks an
 * existing table's column count, names and types, and returns the TokenColumnInfo whose indices
 * the instance accessors use. Each realmGet$/realmSet$ accessor first calls b.a().g(), then reads
 * or writes through b.b() at the column index held in field a. The static copy methods move field
 * values between plain and managed Token objects, keyed by caches so a repeated source yields one
 * copy. equals and hashCode identify a proxy by realm name, table name and row index rather than
 * by field contents.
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

import ua.com.renritra.lib.network.model_json.Token;

public class TokenRealmProxy extends Token
  implements TokenRealmProxyInterface, RealmObjectProxy {

  /**
   * Holds one column index per Token field in fields a through h, in the same order as the schema:
   * accessToken, tokenType, expiresIn, refreshToken, clientId, issued, expires, authorized. The
   * accessors and b(ImplicitTransaction) read these indices, so a new Token field needs a new
   * index here, a new column in a(ImplicitTransaction) and a new check in b(ImplicitTransaction).
   */
  static final class TokenColumnInfo extends ColumnInfo {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;

    /**
     * Each index comes from the inherited a(path, table, class, field) call and is also stored in
     * a map keyed by field name; the map, sized for eight entries, goes to a(Map) only after all
     * eight indices are filled.
     */
    TokenColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(8);

      this.a = a(path, table, "Token", "accessToken");
      indicesMap.put("accessToken", Long.valueOf(this.a));
      this.b = a(path, table, "Token", "tokenType");
      indicesMap.put("tokenType", Long.valueOf(this.b));
      this.c = a(path, table, "Token", "expiresIn");
      indicesMap.put("expiresIn", Long.valueOf(this.c));
      this.d = a(path, table, "Token", "refreshToken");
      indicesMap.put("refreshToken", Long.valueOf(this.d));
      this.e = a(path, table, "Token", "clientId");
      indicesMap.put("clientId", Long.valueOf(this.e));
      this.f = a(path, table, "Token", "issued");
      indicesMap.put("issued", Long.valueOf(this.f));
      this.g = a(path, table, "Token", "expires");
      indicesMap.put("expires", Long.valueOf(this.g));
      this.h = a(path, table, "Token", "authorized");
      indicesMap.put("authorized", Long.valueOf(this.h));

      a(indicesMap);
    }
  }

  /**
   * Column indices for this proxy's table, received by the constructor and read by every accessor.
   */
  private final TokenColumnInfo a;
  /**
   * Proxy state built from Token.class and this proxy; its a() and b() are used by every accessor,
   * by equals and by hashCode.
   */
  private final ProxyState<Token> b;
  /**
   * The eight field names in schema order, wrapped unmodifiable so the shared static list cannot
   * be changed by callers.
   */
  private static final List<String> c;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("accessToken");
    fieldNames.add("tokenType");
    fieldNames.add("expiresIn");
    fieldNames.add("refreshToken");
    fieldNames.add("clientId");
    fieldNames.add("issued");
    fieldNames.add("expires");
    fieldNames.add("authorized");
    c = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The given ColumnInfo is cast to TokenColumnInfo, so it must be one built for Token, such as
   * the result of b(ImplicitTransaction); any other subtype fails here with ClassCastException.
   */
  TokenRealmProxy(ColumnInfo columnInfo) {
    this.a = (TokenColumnInfo) columnInfo;
    this.b = new ProxyState<Token>(Token.class, this);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$accessToken() {
    // Every accessor calls b.a().g() before touching the row; String getters return what b.b().k
    // yields for the column, cast to String.
    b.a().g();
    return (java.lang.String) b.b().k(a.a);
  }

  @Override
  public void realmSet$accessToken(String value) {
    b.a().g();
    // A null value never reaches the String write call; it goes to b.b().c with only the column
    // index, and every String setter repeats this branch.
    if (value == null) {
      b.b().c(a.a);
      return;
    }
    b.b().a(a.a, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$tokenType() {
    b.a().g();
    return (java.lang.String) b.b().k(a.b);
  }

  @Override
  public void realmSet$tokenType(String value) {
    b.a().g();
    if (value == null) {
      b.b().c(a.b);
      return;
    }
    b.b().a(a.b, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$expiresIn() {
    b.a().g();
    // The value read by b.b().f is cast to int to match the primitive expiresIn field.
    return (int) b.b().f(a.c);
  }

  @Override
  public void realmSet$expiresIn(int value) {
    b.a().g();
    // The int and boolean setters need no null branch because their parameters are primitives.
    b.b().a(a.c, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$refreshToken() {
    b.a().g();
    return (java.lang.String) b.b().k(a.d);
  }

  @Override
  public void realmSet$refreshToken(String value) {
    b.a().g();
    if (value == null) {
      b.b().c(a.d);
      return;
    }
    b.b().a(a.d, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$clientId() {
    b.a().g();
    return (java.lang.String) b.b().k(a.e);
  }

  @Override
  public void realmSet$clientId(String value) {
    b.a().g();
    if (value == null) {
      b.b().c(a.e);
      return;
    }
    b.b().a(a.e, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$issued() {
    b.a().g();
    return (java.lang.String) b.b().k(a.f);
  }

  @Override
  public void realmSet$issued(String value) {
    b.a().g();
    if (value == null) {
      b.b().c(a.f);
      return;
    }
    b.b().a(a.f, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$expires() {
    b.a().g();
    return (java.lang.String) b.b().k(a.g);
  }

  @Override
  public void realmSet$expires(String value) {
    b.a().g();
    if (value == null) {
      b.b().c(a.g);
      return;
    }
    b.b().a(a.g, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$authorized() {
    b.a().g();
    return (boolean) b.b().g(a.h);
  }

  @Override
  public void realmSet$authorized(boolean value) {
    b.a().g();
    b.b().a(a.h, value);
  }

  /**
   * Both branches obtain the table through transaction.c("class_Token"); columns are added only
   * when transaction.a reports the table absent. The boolean passed with each column is true for
   * the six String columns and false for the int and boolean ones, which is the same split
   * b(ImplicitTransaction) enforces on the table.b flag.
   */
  public static Table a(ImplicitTransaction transaction) {
    if (!transaction.a("class_Token")) {
      Table table = transaction.c("class_Token");
      table.a(RealmFieldType.STRING, "accessToken", true);
      table.a(RealmFieldType.STRING, "tokenType", true);
      table.a(RealmFieldType.INTEGER, "expiresIn", false);
      table.a(RealmFieldType.STRING, "refreshToken", true);
      table.a(RealmFieldType.STRING, "clientId", true);
      table.a(RealmFieldType.STRING, "issued", true);
      table.a(RealmFieldType.STRING, "expires", true);
      table.a(RealmFieldType.BOOLEAN, "authorized", false);
      table.b("");
      return table;
    }
    return transaction.c("class_Token");
  }

  /**
   * Checks an existing table against the Token model and builds its column info, throwing
   * RealmMigrationNeededException with the path from transaction.f() at the first mismatch. The
   * order is: table present, exactly eight columns, then for each field in turn its presence, its
   * type and its table.b flag.
   */
  public static TokenColumnInfo b(ImplicitTransaction transaction) {
    if (!transaction.a("class_Token")) {
      throw new RealmMigrationNeededException(transaction.f(), "The 'Token' class is missing from the schema for this Realm.");
    }
    Table table = transaction.c("class_Token");
    final long columnCount = table.b();
    // The count is checked before any names: a table with 9 columns fails here with "expected 8
    // but was 9" even if all eight Token fields exist.
    if (columnCount != 8) {
      throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 8 but was " + columnCount);
    }
    // Maps each column name from table.c(i) to its type from table.d(i), so the lookups by name
    // below do not depend on column order.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.c(i), table.d(i));
    }

    // Built before the per-field checks because the table.b calls below need its column indices.
    final TokenColumnInfo columnInfo = new TokenColumnInfo(transaction.f(), table);

    if (!columnTypes.containsKey("accessToken")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'accessToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("accessToken") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'accessToken' in existing Realm file.");
    }
    // A String field passes only when table.b returns true for its column; the int and boolean
    // fields below pass only when it returns false.
    if (!table.b(columnInfo.a)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'accessToken' is required. Either set @Required to field 'accessToken' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("tokenType")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'tokenType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("tokenType") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'tokenType' in existing Realm file.");
    }
    if (!table.b(columnInfo.b)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'tokenType' is required. Either set @Required to field 'tokenType' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("expiresIn")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'expiresIn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("expiresIn") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'expiresIn' in existing Realm file.");
    }
    // Inverted test for the primitive int field: a true result from table.b fails the check.
    if (table.b(columnInfo.c)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'expiresIn' does support null values in the existing Realm file. Use corresponding boxed type for field 'expiresIn' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("refreshToken")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'refreshToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("refreshToken") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'refreshToken' in existing Realm file.");
    }
    if (!table.b(columnInfo.d)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'refreshToken' is required. Either set @Required to field 'refreshToken' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("clientId")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'clientId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("clientId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'clientId' in existing Realm file.");
    }
    if (!table.b(columnInfo.e)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'clientId' is required. Either set @Required to field 'clientId' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("issued")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'issued' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("issued") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'issued' in existing Realm file.");
    }
    if (!table.b(columnInfo.f)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'issued' is required. Either set @Required to field 'issued' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("expires")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'expires' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("expires") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'expires' in existing Realm file.");
    }
    if (!table.b(columnInfo.g)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'expires' is required. Either set @Required to field 'expires' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("authorized")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'authorized' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("authorized") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'authorized' in existing Realm file.");
    }
    if (table.b(columnInfo.h)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'authorized' does support null values in the existing Realm file. Use corresponding boxed type for field 'authorized' or migrate using RealmObjectSchema.setNullable().");
    }

    // Reached only after all eight fields passed presence, type and flag checks.
    return columnInfo;
  }

  /**
   * Same literal table name that a(ImplicitTransaction) and b(ImplicitTransaction) use.
   */
  public static String a() {
    return "class_Token";
  }

  /**
   * Returns a managed Token for the given object. A proxy whose realm's c differs from realm.c is
   * rejected, a proxy whose realm's h() equals realm.h() is returned unchanged, and any other
   * object is taken from the cache or copied through b(Realm, Token, boolean, Map).
   */
  @SuppressWarnings("cast")
  public static Token a(Realm realm, Token object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // Each condition tests the proxy's realm for null before using it, so a proxy with no realm
    // skips both checks and is copied instead of raising NullPointerException.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
      return object;
    }
    RealmObjectProxy cachedRealmObject = cache.get(object);
    Token realmObject = null;
    if (cachedRealmObject != null) {
      realmObject = (Token) cachedRealmObject;
    } else {
      realmObject = b(realm, object, update, cache);
    }
    return realmObject;
  }

  /**
   * Creates a new object through realm.a(Token.class) and copies all eight fields from newObject
   * through the interface accessors, so it works for plain objects and proxies alike.
   */
  public static Token b(Realm realm, Token newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Token) cachedRealmObject;
    }

    Token realmObject = realm.a(Token.class);
    // The new object is cached before its fields are copied, so a later lookup of the same source
    // during this copy returns it instead of creating a second one.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((TokenRealmProxyInterface) realmObject).realmSet$accessToken(((TokenRealmProxyInterface) newObject).realmGet$accessToken());
    ((TokenRealmProxyInterface) realmObject).realmSet$tokenType(((TokenRealmProxyInterface) newObject).realmGet$tokenType());
    ((TokenRealmProxyInterface) realmObject).realmSet$expiresIn(((TokenRealmProxyInterface) newObject).realmGet$expiresIn());
    ((TokenRealmProxyInterface) realmObject).realmSet$refreshToken(((TokenRealmProxyInterface) newObject).realmGet$refreshToken());
    ((TokenRealmProxyInterface) realmObject).realmSet$clientId(((TokenRealmProxyInterface) newObject).realmGet$clientId());
    ((TokenRealmProxyInterface) realmObject).realmSet$issued(((TokenRealmProxyInterface) newObject).realmGet$issued());
    ((TokenRealmProxyInterface) realmObject).realmSet$expires(((TokenRealmProxyInterface) newObject).realmGet$expires());
    ((TokenRealmProxyInterface) realmObject).realmSet$authorized(((TokenRealmProxyInterface) newObject).realmGet$authorized());
    return realmObject;
  }

  /**
   * Copies a managed Token into a new plain Token, returning null when currentDepth exceeds
   * maxDepth or the input is null. The cache records the depth at which each source was copied:
   * with currentDepth 2 and cached depth 3 the cached object is refilled and its depth lowered to
   * 2; with currentDepth 3 and cached depth 1 the cached object is returned untouched.
   */
  public static Token a(Token realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Token standaloneObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Token) cachedObject.b;
      } else {
        standaloneObject = (Token) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      // The fresh copy is cached at the current depth before its fields are filled, keyed by the
      // managed source.
      standaloneObject = new Token();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    }
    ((TokenRealmProxyInterface) standaloneObject).realmSet$accessToken(((TokenRealmProxyInterface) realmObject).realmGet$accessToken());
    ((TokenRealmProxyInterface) standaloneObject).realmSet$tokenType(((TokenRealmProxyInterface) realmObject).realmGet$tokenType());
    ((TokenRealmProxyInterface) standaloneObject).realmSet$expiresIn(((TokenRealmProxyInterface) realmObject).realmGet$expiresIn());
    ((TokenRealmProxyInterface) standaloneObject).realmSet$refreshToken(((TokenRealmProxyInterface) realmObject).realmGet$refreshToken());
    ((TokenRealmProxyInterface) standaloneObject).realmSet$clientId(((TokenRealmProxyInterface) realmObject).realmGet$clientId());
    ((TokenRealmProxyInterface) standaloneObject).realmSet$issued(((TokenRealmProxyInterface) realmObject).realmGet$issued());
    ((TokenRealmProxyInterface) standaloneObject).realmSet$expires(((TokenRealmProxyInterface) realmObject).realmGet$expires());
    ((TokenRealmProxyInterface) standaloneObject).realmSet$authorized(((TokenRealmProxyInterface) realmObject).realmGet$authorized());
    return standaloneObject;
  }


  @Override
  public String toString() {
    // RealmObject.b(this) gates every field read; when it returns false the text "Invalid object"
    // is returned and the row is not touched.
    if (!RealmObject.b(this)) {
        return "Invalid object";
    }
    // Produces text such as Token = [{accessToken:abc},{tokenType:null},...,{authorized:false}],
    // where a null String is printed as the word null.
    StringBuilder stringBuilder = new StringBuilder("Token = [");
    stringBuilder.append("{accessToken:");
    stringBuilder.append(realmGet$accessToken() != null ? realmGet$accessToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tokenType:");
    stringBuilder.append(realmGet$tokenType() != null ? realmGet$tokenType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expiresIn:");
    stringBuilder.append(realmGet$expiresIn());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{refreshToken:");
    stringBuilder.append(realmGet$refreshToken() != null ? realmGet$refreshToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clientId:");
    stringBuilder.append(realmGet$clientId() != null ? realmGet$clientId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{issued:");
    stringBuilder.append(realmGet$issued() != null ? realmGet$issued() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expires:");
    stringBuilder.append(realmGet$expires() != null ? realmGet$expires() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{authorized:");
    stringBuilder.append(realmGet$authorized());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the shared ProxyState field b, as RealmObjectProxy requires.
   */
  @Override
  public ProxyState b() {
    return b;
  }

  /**
   * Combines realm name, table name and row index with the 17/31 scheme, a null name adding 0. The
   * row index is folded to 32 bits by xor with its upper half, so rowIndex 5 contributes 5; two
   * proxies on the same row of the same table and realm hash equally, which keeps this consistent
   * with equals.
   */
  @Override
  public int hashCode() {
    String realmName = b.a().h();
    String tableName = b.b().b().j();
    long rowIndex = b.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another TokenRealmProxy can be equal; a plain Token holding the same values is not.
    if (o == null || getClass() != o.getClass()) return false;

    TokenRealmProxy aToken = (TokenRealmProxy)o;

    String realmName = b.a().h();
    String otherRealmName = aToken.b.a().h();
    // Null-safe name comparison: two null realm names match, a single null does not.
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = b.b().b().j();
    String otherTableName = aToken.b.b().b().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same realm and table but a different row index means a different object.
    if (b.b().c() != aToken.b.b().c()) return false;

    return true;
  }

}
