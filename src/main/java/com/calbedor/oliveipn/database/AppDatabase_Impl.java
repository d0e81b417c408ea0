/*
 * Implements the app's Room database over three tables, OliveCrypto, QRVpas and TranHistory.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configuration's SQLite open-helper
 * factory; Room then calls the delegate to create, drop, open, migrate and validate those tables.
 * createInvalidationTracker registers the same three table names for change tracking,
 * clearAllTables empties them in one transaction, and the three DAO getters build their DAO
 * objects lazily and cache them in volatile fields. The four static counters are shared by every
 * instance and are rewritten by most methods here, including those that never read them back.
 */
package com.calbedor.oliveipn.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * DAO returned by storedItemDao, created on first request. It is volatile so the getter's
   * unlocked null check sees an instance that another thread published inside the synchronized
   * block.
   */
  private volatile ConfigItemDao _configItemDao;

  /**
   * Cached DAO behind storedVpaDao, filled by the same lazy, locked pattern as _configItemDao.
   */
  private volatile StoredVpaDao _storedVpaDao;

  /**
   * Cached DAO behind tranHistoryDao, filled by the same lazy, locked pattern as _configItemDao.
   */
  private volatile TranHistoryDao _tranHistoryDao;

  // State counters advanced on each call; their parity picks the code path taken.
  static int sequence = 1;

  /**
   * Starts at 0 by default. Each update takes a non-negative sum modulo 128, so this field and
   * sequence stay within 0..127.
   */
  static int sequenceDefault;

  /**
   * Starts at 0. The delegate's methods in createOpenHelper update this field and delegateNotify
   * in turn, each time modulo 128.
   */
  private static int delegateCancel;

  private static int delegateNotify = 1;

  // Accessors used by the open helper delegate; each also advances the counters.
  static List<RoomDatabase.Callback> dropCheckCallbacks(AppDatabase_Impl db) {
    // Returns the database's registered RoomDatabase.Callback list unchanged; the arithmetic only
    // moves the counters. For example, with sequenceDefault 0, sequence becomes 45 and then
    // sequenceDefault becomes 52. dropAllTables uses it to test whether any list is present.
    int i = sequenceDefault + 45;
    sequence = i % 128;
    List<RoomDatabase.Callback> callbacks = db.mCallbacks;
    int i2 = sequence + 7;
    sequenceDefault = i2 % 128;
    return callbacks;
  }

  /**
   * Returns the same callback list as dropCheckCallbacks; dropAllTables reads its size here to
   * bound the notification loop.
   */
  static List<RoomDatabase.Callback> dropSizeCallbacks(AppDatabase_Impl db) {
    int i = sequenceDefault + 55;
    sequence = i % 128;
    List<RoomDatabase.Callback> callbacks = db.mCallbacks;
    int i2 = sequence + 121;
    sequenceDefault = i2 % 128;
    return callbacks;
  }

  /**
   * Returns the callback list again; dropAllTables calls it once per index to fetch a single
   * callback.
   */
  static List<RoomDatabase.Callback> dropItemCallbacks(AppDatabase_Impl db) {
    int i = sequence + 1;
    sequenceDefault = i % 128;
    List<RoomDatabase.Callback> callbacks = db.mCallbacks;
    if (i % 2 != 0) {
      ((Object) null).hashCode();
    }
    return callbacks;
  }

  /**
   * Returns the callback list for onCreate's null test, with the same counter steps as the drop
   * accessors.
   */
  static List<RoomDatabase.Callback> createCheckCallbacks(AppDatabase_Impl db) {
    int i = sequenceDefault + 111;
    sequence = i % 128;
    List<RoomDatabase.Callback> callbacks = db.mCallbacks;
    int i2 = sequence + 17;
    sequenceDefault = i2 % 128;
    return callbacks;
  }

  /**
   * Returns the callback list whose size bounds onCreate's loop.
   */
  static List<RoomDatabase.Callback> createSizeCallbacks(AppDatabase_Impl db) {
    int i = sequence + 25;
    sequenceDefault = i % 128;
    List<RoomDatabase.Callback> callbacks = db.mCallbacks;
    if (i % 2 != 0) {
      ((Object) null).hashCode();
    }
    return callbacks;
  }

  /**
   * Returns the callback list from which onCreate fetches one callback per index.
   */
  static List<RoomDatabase.Callback> createItemCallbacks(AppDatabase_Impl db) {
    int i = sequenceDefault + 7;
    sequence = i % 128;
    List<RoomDatabase.Callback> callbacks = db.mCallbacks;
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return callbacks;
  }

  /**
   * Stores the freshly opened database in the RoomDatabase's mDatabase field and returns that same
   * object. onOpen calls this before initInvalidationTracker.
   */
  static SupportSQLiteDatabase attachDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) {
    int i = sequence + 43;
    sequenceDefault = i % 128;
    db.mDatabase = database;
    if (i % 2 != 0) {
      int length = 13 / 0;
    }
    int i2 = sequenceDefault + 1;
    sequence = i2 % 128;
    return database;
  }

  /**
   * Hands the opened database to internalInitInvalidationTracker, which prepares change tracking
   * for the tables listed in createInvalidationTracker.
   */
  static void initInvalidationTracker(AppDatabase_Impl db, SupportSQLiteDatabase database) {
    int i = sequenceDefault + 87;
    sequence = i % 128;
    db.internalInitInvalidationTracker(database);
    int i2 = sequenceDefault + 63;
    sequence = i2 % 128;
    if (i2 % 2 == 0) {
      ((Object) null).hashCode();
    }
  }

  /**
   * Returns the callback list for onOpen's null test.
   */
  static List<RoomDatabase.Callback> openCheckCallbacks(AppDatabase_Impl db) {
    int i = sequence + 17;
    sequenceDefault = i % 128;
    List<RoomDatabase.Callback> callbacks = db.mCallbacks;
    int i2 = sequence + 115;
    sequenceDefault = i2 % 128;
    return callbacks;
  }

  /**
   * Returns the callback list whose size bounds onOpen's loop.
   */
  static List<RoomDatabase.Callback> openSizeCallbacks(AppDatabase_Impl db) {
    int i = sequence + 37;
    sequenceDefault = i % 128;
    List<RoomDatabase.Callback> callbacks = db.mCallbacks;
    if (i % 2 != 0) {
      int length = 1 / 0;
    }
    int i2 = sequence + 113;
    sequenceDefault = i2 % 128;
    return callbacks;
  }

  /**
   * Returns the callback list from which onOpen fetches one callback per index.
   */
  static List<RoomDatabase.Callback> openItemCallbacks(AppDatabase_Impl db) {
    int i = sequenceDefault + 125;
    sequence = i % 128;
    List<RoomDatabase.Callback> callbacks = db.mCallbacks;
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return callbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two trailing strings are the identity hash, the
    // same value createAllTables writes into room_master_table, and the legacy hash;
    // RoomOpenHelper compares them with the hash stored in an existing file when it opens it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates OliveCrypto keyed by key, then QRVpas keyed by vpa with iin as its only nullable
        // column. IF NOT EXISTS lets a second run leave existing tables and their rows alone.
        int i = delegateNotify + 95;
        delegateCancel = i % 128;
        if (i % 2 != 0) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `OliveCrypto` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, PRIMARY KEY(`key`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `QRVpas` (`vpa` TEXT NOT NULL, `iin` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`vpa`))");
          int length = 88 / 0;
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `OliveCrypto` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, PRIMARY KEY(`key`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `QRVpas` (`vpa` TEXT NOT NULL, `iin` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`vpa`))");
        }
        // Creates TranHistory, where only txnId is NOT NULL and it is the primary key, then Room's
        // bookkeeping table room_master_table.
        int i2 = delegateNotify + 15;
        delegateCancel = i2 % 128;
        if (i2 % 2 == 0) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `TranHistory` (`txnId` TEXT NOT NULL, `txnType` TEXT, `txnSubType` TEXT, `paymentAction` TEXT, `custRef` TEXT, `txnDate` TEXT, `payerIpa` TEXT, `payeeIpa` TEXT, `payerName` TEXT, `payeeName` TEXT, `payerAccountNo` TEXT, `payeeAccountNo` TEXT, `payerBankName` TEXT, `payeeBankName` TEXT, `status` TEXT, `remarks` TEXT, PRIMARY KEY(`txnId`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `TranHistory` (`txnId` TEXT NOT NULL, `txnType` TEXT, `txnSubType` TEXT, `paymentAction` TEXT, `custRef` TEXT, `txnDate` TEXT, `payerIpa` TEXT, `payeeIpa` TEXT, `payerName` TEXT, `payeeName` TEXT, `payerAccountNo` TEXT, `payeeAccountNo` TEXT, `payerBankName` TEXT, `payeeBankName` TEXT, `status` TEXT, `remarks` TEXT, PRIMARY KEY(`txnId`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          int length = 2 / 0;
        }
        // INSERT OR REPLACE on the fixed id 42 keeps a single hash row. A repeated create
        // overwrites that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '835a4c4a0b93542c1acf7d324663a3c4')");
        int i3 = delegateNotify + 19;
        delegateCancel = i3 % 128;
        if (i3 % 2 != 0) {
          ((Object) null).hashCode();
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the three entity tables, then passes the same database to each registered
        // callback's onDestructiveMigration. room_master_table is not dropped here.
        int i = delegateNotify + 9;
        delegateCancel = i % 128;
        if (i % 2 != 0) {
          _db.execSQL("DROP TABLE IF EXISTS `OliveCrypto`");
          _db.execSQL("DROP TABLE IF EXISTS `QRVpas`");
          int length = ((Object[]) null).length;
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `OliveCrypto`");
          _db.execSQL("DROP TABLE IF EXISTS `QRVpas`");
        }
        int i2 = delegateNotify + 115;
        delegateCancel = i2 % 128;
        boolean hasCallbacks;
        if (i2 % 2 == 0) {
          _db.execSQL("DROP TABLE IF EXISTS `TranHistory`");
          hasCallbacks = dropCheckCallbacks(AppDatabase_Impl.this) != null;
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `TranHistory`");
          List<RoomDatabase.Callback> list = dropCheckCallbacks(AppDatabase_Impl.this);
          int length = 13 / 0;
          hasCallbacks = list != null;
        }
        // With no callback list, the drop finishes without notifying anyone.
        if (hasCallbacks) {
          int size = dropSizeCallbacks(AppDatabase_Impl.this).size();
          int i3 = delegateNotify + 115;
          delegateCancel = i3 % 128;
          int i4 = delegateCancel + 45;
          delegateNotify = i4 % 128;
          int j = 0;
          // The list size is read once before the loop, so the loop runs over the callbacks
          // present at that moment.
          while (j < size) {
            int k = delegateCancel + 91;
            delegateNotify = k % 128;
            RoomDatabase.Callback callback;
            if (k % 2 == 0) {
              callback = dropItemCallbacks(AppDatabase_Impl.this).get(j);
              int length = 34 / 0;
            } else {
              callback = dropItemCallbacks(AppDatabase_Impl.this).get(j);
            }
            callback.onDestructiveMigration(_db);
            j++;
            int m = delegateNotify + 43;
            delegateCancel = m % 128;
          }
        }
        int i5 = delegateNotify + 65;
        delegateCancel = i5 % 128;
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist and passes the new database to each registered callback's
        // onCreate. A null list means there is nothing to notify.
        int i = delegateCancel + 39;
        delegateNotify = i % 128;
        boolean hasCallbacks;
        if (i % 2 == 0) {
          List<RoomDatabase.Callback> list = createCheckCallbacks(AppDatabase_Impl.this);
          int length = ((Object[]) null).length;
          hasCallbacks = list != null;
        } else {
          hasCallbacks = createCheckCallbacks(AppDatabase_Impl.this) != null;
        }
        if (hasCallbacks) {
          int size = createSizeCallbacks(AppDatabase_Impl.this).size();
          int i2 = delegateNotify + 5;
          delegateCancel = i2 % 128;
          int j = 0;
          while (j < size) {
            int k = delegateCancel + 95;
            delegateNotify = k % 128;
            RoomDatabase.Callback callback = createItemCallbacks(AppDatabase_Impl.this).get(j);
            int m = delegateNotify + 23;
            delegateCancel = m % 128;
            callback.onCreate(_db);
            j++;
            int n = delegateCancel + 51;
            delegateNotify = n % 128;
          }
        }
        int i3 = delegateNotify + 63;
        delegateCancel = i3 % 128;
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Attaches the database and starts the invalidation tracker before any callback's onOpen
        // runs. Callbacks therefore see a database already set in mDatabase.
        int i = delegateCancel + 15;
        delegateNotify = i % 128;
        if (i % 2 == 0) {
          attachDatabase(AppDatabase_Impl.this, _db);
          initInvalidationTracker(AppDatabase_Impl.this, _db);
          int length = ((Object[]) null).length;
        } else {
          attachDatabase(AppDatabase_Impl.this, _db);
          initInvalidationTracker(AppDatabase_Impl.this, _db);
        }
        int i2 = delegateNotify + 33;
        delegateCancel = i2 % 128;
        // A null callback list skips notification entirely.
        if (openCheckCallbacks(AppDatabase_Impl.this) != null) {
          int i3 = delegateNotify + 97;
          delegateCancel = i3 % 128;
          int size = openSizeCallbacks(AppDatabase_Impl.this).size();
          int i4 = delegateCancel + 69;
          delegateNotify = i4 % 128;
          int j = 0;
          while (j < size) {
            int k = delegateNotify + 11;
            delegateCancel = k % 128;
            RoomDatabase.Callback item = openItemCallbacks(AppDatabase_Impl.this).get(j);
            int m = delegateCancel + 25;
            delegateNotify = m % 128;
            item.onOpen(_db);
            if (m % 2 != 0) {
              j = j + 1;
            } else {
              j = j + 34;
            }
          }
        }
        int i5 = delegateCancel + 41;
        delegateNotify = i5 % 128;
        if (i5 % 2 == 0) {
          int length2 = ((Object[]) null).length;
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before a migration runs, DBUtil.dropFtsSyncTriggers removes full-text sync triggers from
        // the database. This schema declares no such tables, so the step is only the general
        // pre-migration step.
        int i = delegateNotify + 13;
        delegateCancel = i % 128;
        if (i % 2 == 0) {
          DBUtil.dropFtsSyncTriggers(_db);
        } else {
          DBUtil.dropFtsSyncTriggers(_db);
          ((Object) null).hashCode();
        }
        int i2 = delegateNotify + 71;
        delegateCancel = i2 % 128;
        if (i2 % 2 != 0) {
          int length = ((Object[]) null).length;
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table, reads the actual shape with TableInfo.read and
        // compares the two. The checks run in the order OliveCrypto, QRVpas, TranHistory, and the
        // first mismatch returns an invalid result at once. Column arguments are name, SQL type,
        // NOT NULL flag, primary-key position and default value.
        HashMap<String, TableInfo.Column> _columnsOliveCrypto = new HashMap<String, TableInfo.Column>(3);
        // Primary-key position 1 marks key as the sole key column; position 0 on value and
        // isEncrypted means they are not part of the key.
        _columnsOliveCrypto.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOliveCrypto.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOliveCrypto.put("isEncrypted", new TableInfo.Column("isEncrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOliveCrypto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOliveCrypto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOliveCrypto = new TableInfo("OliveCrypto", _columnsOliveCrypto, _foreignKeysOliveCrypto, _indicesOliveCrypto);

        int i = delegateCancel + 123;
        delegateNotify = i % 128;
        final TableInfo _existingOliveCrypto;
        boolean oliveCryptoMatches;
        if (i % 2 == 0) {
          _existingOliveCrypto = TableInfo.read(_db, "OliveCrypto");
          oliveCryptoMatches = _infoOliveCrypto.equals(_existingOliveCrypto);
          int length = ((Object[]) null).length;
        } else {
          _existingOliveCrypto = TableInfo.read(_db, "OliveCrypto");
          oliveCryptoMatches = _infoOliveCrypto.equals(_existingOliveCrypto);
        }
        if (!oliveCryptoMatches) {
          // The message names the table and its entity class, then prints the expected and found
          // TableInfo so a schema drift can be read directly.
          RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "OliveCrypto(com.calbedor.oliveipn.database.ConfigItem).\n"
                  + " Expected:\n" + _infoOliveCrypto + "\n"
                  + " Found:\n" + _existingOliveCrypto);
          int i2 = delegateCancel + 81;
          delegateNotify = i2 % 128;
          return result;
        }

        HashMap<String, TableInfo.Column> _columnsQRVpas = new HashMap<String, TableInfo.Column>(3);
        _columnsQRVpas.put("vpa", new TableInfo.Column("vpa", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // iin is the only nullable column here, matching the CREATE statement in createAllTables.
        _columnsQRVpas.put("iin", new TableInfo.Column("iin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQRVpas.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQRVpas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQRVpas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQRVpas = new TableInfo("QRVpas", _columnsQRVpas, _foreignKeysQRVpas, _indicesQRVpas);

        int i3 = delegateCancel + 13;
        delegateNotify = i3 % 128;
        final TableInfo _existingQRVpas;
        boolean qrVpasMatches;
        if (i3 % 2 != 0) {
          _existingQRVpas = TableInfo.read(_db, "QRVpas");
          qrVpasMatches = _infoQRVpas.equals(_existingQRVpas);
        } else {
          _existingQRVpas = TableInfo.read(_db, "QRVpas");
          qrVpasMatches = _infoQRVpas.equals(_existingQRVpas);
          ((Object) null).hashCode();
        }
        if (!qrVpasMatches) {
          RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "QRVpas(com.calbedor.oliveipn.database.StoredVpa).\n"
                  + " Expected:\n" + _infoQRVpas + "\n"
                  + " Found:\n" + _existingQRVpas);
          int i4 = delegateNotify + 87;
          delegateCancel = i4 % 128;
          return result;
        }

        // Sixteen columns, all TEXT. Only txnId is NOT NULL and keyed, mirroring the CREATE
        // statement.
        HashMap<String, TableInfo.Column> _columnsTranHistory = new HashMap<String, TableInfo.Column>(16);
        _columnsTranHistory.put("txnId", new TableInfo.Column("txnId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("txnType", new TableInfo.Column("txnType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("txnSubType", new TableInfo.Column("txnSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("paymentAction", new TableInfo.Column("paymentAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("custRef", new TableInfo.Column("custRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("txnDate", new TableInfo.Column("txnDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("payerIpa", new TableInfo.Column("payerIpa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("payeeIpa", new TableInfo.Column("payeeIpa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("payerName", new TableInfo.Column("payerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("payeeName", new TableInfo.Column("payeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("payerAccountNo", new TableInfo.Column("payerAccountNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("payeeAccountNo", new TableInfo.Column("payeeAccountNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("payerBankName", new TableInfo.Column("payerBankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("payeeBankName", new TableInfo.Column("payeeBankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranHistory.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranHistory = new TableInfo("TranHistory", _columnsTranHistory, _foreignKeysTranHistory, _indicesTranHistory);

        int i5 = delegateCancel + 43;
        delegateNotify = i5 % 128;

        final TableInfo _existingTranHistory = TableInfo.read(_db, "TranHistory");
        if (!_infoTranHistory.equals(_existingTranHistory)) {
          RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "TranHistory(com.calbedor.oliveipn.database.TranHistory).\n"
                  + " Expected:\n" + _infoTranHistory + "\n"
                  + " Found:\n" + _existingTranHistory);
          int i6 = delegateCancel + 3;
          delegateNotify = i6 % 128;
          return result;
        }
        // All three tables matched, so the result is valid and carries a null message.
        RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(true, null);
        int i7 = delegateNotify + 65;
        delegateCancel = i7 % 128;
        return result;
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        int i = delegateNotify + 9;
        delegateCancel = i % 128;
        if (i % 2 != 0) {
          ((Object) null).hashCode();
        }
      }
    }, "835a4c4a0b93542c1acf7d324663a3c4", "ab0449cfd644e7edeae72682f1737c5e");
    int i = sequenceDefault;
    // The XOR-plus-shifted-AND form equals plain addition. For example, with i 5: 5^47 is 42,
    // (5&47)<<1 is 10, and 42+10 is 52, which is 5+47. So sequence becomes (sequenceDefault+47)
    // mod 128.
    int i2 = (i ^ 47) + ((i & 47) << 1);
    sequence = i2 % 128;

    // The helper configuration carries the app context, the configured database name (a null name
    // gives an in-memory database) and the RoomOpenHelper as its callback. The configuration's
    // factory then builds the actual SQLite helper from it.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    final String _name = configuration.name;
    int i3 = sequenceDefault + 47;
    sequence = i3 % 128;
    final SupportSQLiteOpenHelper.Configuration.Builder _configured = _builder
        .name(_name)
        .callback(_openCallback);
    int i4 = sequenceDefault + 59;
    sequence = i4 % 128;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configured.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    if (i4 % 2 == 0) {
      ((Object) null).hashCode();
    }
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps: the schema has no full-text tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);

    int i = sequenceDefault;
    int i2 = (i ^ 48) + ((i & 48) << 1);
    // ~x equals -x-1, so ~i2 + 2*i2 is i2-1. Since i2 is sequenceDefault+48, sequence becomes
    // (sequenceDefault+47) mod 128; for example, 100 gives 148, then 147, then 19.
    int i3 = ~i2 + ((i2 & ~0) << 1);
    sequence = i3 % 128;

    // Observers can watch only these three table names; a table added to the schema must be added
    // here as well.
    final InvalidationTracker _tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] {"OliveCrypto","QRVpas","TranHistory"});
    int i4 = sequenceDefault + 37;
    sequence = i4 % 128;
    return _tracker;
  }

  @Override
  public final void clearAllTables() {
    // assertNotMainThread runs before the writable database is opened, so a main-thread call fails
    // before any row is touched.
    int i = sequenceDefault + 71;
    sequence = i % 128;
    final SupportSQLiteDatabase _db;
    if (i % 2 == 0) {
      super.assertNotMainThread();
      _db = super.getOpenHelper().getWritableDatabase();
      int length = ((Object[]) null).length;
    } else {
      super.assertNotMainThread();
      _db = super.getOpenHelper().getWritableDatabase();
    }

    int i2 = sequenceDefault + 35;
    sequence = i2 % 128;

    int i4;
    // The three DELETEs share one transaction. Without setTransactionSuccessful, endTransaction
    // rolls back, so a failing statement leaves all tables as they were.
    try {
      if (i2 % 2 == 0) {
        super.beginTransaction();
        _db.execSQL("DELETE FROM `OliveCrypto`");
        int length2 = ((Object[]) null).length;
      } else {
        super.beginTransaction();
        _db.execSQL("DELETE FROM `OliveCrypto`");
      }

      int i3 = sequenceDefault + 77;
      sequence = i3 % 128;

      _db.execSQL("DELETE FROM `QRVpas`");

      i4 = sequence + 85;
      sequenceDefault = i4 % 128;

      _db.execSQL("DELETE FROM `TranHistory`");
      super.setTransactionSuccessful();
    } catch (Throwable t) {
      // On failure the transaction ends unmarked, which rolls it back. Checkpoint and VACUUM still
      // run before the original throwable is rethrown.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
        int i5 = sequence + 57;
        sequenceDefault = i5 % 128;
      }
      throw t;
    }
    // Ends the transaction, committing because setTransactionSuccessful was reached.
    super.endTransaction();
    if (i4 % 2 != 0) {
      int length3 = ((Object[]) null).length;
    }
    int i6 = sequenceDefault + 19;
    sequence = i6 % 128;
    _db.query("PRAGMA wal_checkpoint(FULL)").close();
    int i7 = sequenceDefault + 59;
    sequence = i7 % 128;
    // SQLite refuses VACUUM inside an open transaction, so it runs only when no outer transaction
    // is active. It then rebuilds the file to release the freed pages.
    if (!_db.inTransaction()) {
      int i8 = sequence + 101;
      sequenceDefault = i8 % 128;
      _db.execSQL("VACUUM");
      int i9 = sequenceDefault + 31;
      sequence = i9 % 128;
    }
    int i10 = sequenceDefault + 67;
    sequence = i10 % 128;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports through the
    // static getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigItemDao.class, ConfigItemDao_Impl.getRequiredConverters());

    int i = sequenceDefault + 75;
    sequence = i % 128;
    final List<Class<?>> _tranHistoryConverters;
    if (i % 2 == 0) {
        _typeConvertersMap.put(StoredVpaDao.class, StoredVpaDao_Impl.getRequiredConverters());
        _tranHistoryConverters = TranHistoryDao_Impl.getRequiredConverters();
        ((Object) null).hashCode();
    } else {
        _typeConvertersMap.put(StoredVpaDao.class, StoredVpaDao_Impl.getRequiredConverters());
        _tranHistoryConverters = TranHistoryDao_Impl.getRequiredConverters();
    }

    _typeConvertersMap.put(TranHistoryDao.class, _tranHistoryConverters);
    int i2 = sequence + 87;
    sequenceDefault = i2 % 128;
    if (i2 % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return _typeConvertersMap;
  }

  @Override
  public final ConfigItemDao storedItemDao() {
    // Double-checked locking: the unlocked read returns a cached DAO quickly, and the recheck
    // inside synchronized(this) ensures that concurrent first callers share one
    // ConfigItemDao_Impl.
    if (_configItemDao != null) {
      return _configItemDao;
    } else {
      synchronized(this) {
        if(_configItemDao == null) {
          _configItemDao = new ConfigItemDao_Impl(this);
        }
        return _configItemDao;
      }
    }
  }

  @Override
  public final StoredVpaDao storedVpaDao() {
    // Same lazy, locked creation as storedItemDao, here for StoredVpaDao_Impl.
    if (_storedVpaDao != null) {
      return _storedVpaDao;
    } else {
      synchronized(this) {
        if(_storedVpaDao == null) {
          _storedVpaDao = new StoredVpaDao_Impl(this);
        }
        return _storedVpaDao;
      }
    }
  }

  @Override
  public final TranHistoryDao tranHistoryDao() {
    // Same lazy, locked creation as storedItemDao, here for TranHistoryDao_Impl.
    if (_tranHistoryDao != null) {
      return _tranHistoryDao;
    } else {
      synchronized(this) {
        if(_tranHistoryDao == null) {
          _tranHistoryDao = new TranHistoryDao_Impl(this);
        }
        return _tranHistoryDao;
      }
    }
  }
}
