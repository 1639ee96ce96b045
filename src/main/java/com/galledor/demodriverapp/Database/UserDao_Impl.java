/*
 * Stores one driver login record and a list of driver coordinate rows in a Room-managed SQLite
 * database, and reads them back. The constructor builds two insert adapters that the write methods
 * reuse. Every method runs its work through DBUtil.performBlocking on the shared database handle:
 * inserts and the delete run as read-write transactions, and the two reads run read-only without a
 * transaction. readAllData returns a single record or null, while getCurrentLatLngList returns
 * every stored coordinate row.
 */
package com.galledor.demodriverapp.Database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.galledor.demodriverapp.ModelClass.DriverLatLngModel;
import com.galledor.demodriverapp.ModelClass.driverLoginSuccessModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserDao_Impl implements UserDao {
  /**
   * Shared database handle that every query and insert in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for the login row, created once in the constructor and reused by addUser.
   */
  private final EntityInsertAdapter<driverLoginSuccessModel> __insertAdapterOfDriverLoginSuccessModel;

  /**
   * Insert adapter for coordinate rows, reused by insertLatLng for each list element.
   */
  private final EntityInsertAdapter<DriverLatLngModel> __insertAdapterOfDriverLatLngModel;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDriverLoginSuccessModel = new EntityInsertAdapter<driverLoginSuccessModel>() {
      @Override
      protected String createQuery() {
        // The key is bound through nullif(?, 0), so an entity whose id_primaryKey is 0 is stored
        // with a NULL key, which lets SQLite assign one. OR REPLACE overwrites a row whose key
        // already exists.
        return "INSERT OR REPLACE INTO `user_login_table` (`id_primaryKey`,`status`,`token`,`id`,`user_email`,`user_name`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final driverLoginSuccessModel entity) {
        // The key goes in as a long, and the query's nullif maps 0 to NULL.
        statement.bindLong(1, entity.getId_primaryKey());
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStatus());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getToken());
        }
        statement.bindLong(4, entity.getId());
        if (entity.getUser_email() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUser_email());
        }
        if (entity.getUser_name() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUser_name());
        }
      }
    };
    // As with the login adapter, driver_id goes through nullif, so a driver_id of 0 is stored as
    // NULL, and OR REPLACE means a second row with the same driver_id overwrites the first one's
    // coordinates.
    this.__insertAdapterOfDriverLatLngModel = new EntityInsertAdapter<DriverLatLngModel>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `drivers_lat_lng_table` (`driver_id`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DriverLatLngModel entity) {
        statement.bindLong(1, entity.getDriver_id());
        // Latitude and longitude are boxed Doubles, so null is bound as SQL NULL instead of being
        // unboxed, which would throw NullPointerException.
        if (entity.getLatitude() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLongitude());
        }
      }
    };
  }

  @Override
  public void addUser(final driverLoginSuccessModel user) {
    // Rejecting null here means no connection or transaction is opened for a null argument.
    if (user == null) {
      throw new NullPointerException();
    }
    // The false and true arguments request a writable connection inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDriverLoginSuccessModel.insert(_connection, user);
      return null;
    });
  }

  @Override
  public void insertLatLng(final List<DriverLatLngModel> latlng) {
    if (latlng == null) {
      throw new NullPointerException();
    }
    // The whole list is inserted in one transaction, so a failure part way rolls back rows already
    // inserted by this call; an empty list inserts nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDriverLatLngModel.insert(_connection, latlng);
      return null;
    });
  }

  @Override
  public driverLoginSuccessModel readAllData() {
    // The true and false arguments request a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM user_login_table";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each lookup throws if the named column is missing from the result, so a schema mismatch
        // fails before any row is read.
        final int _columnIndexOfIdPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_primaryKey");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final driverLoginSuccessModel _result;
        // Only the first row is read. With no ORDER BY, which row comes first is not fixed if
        // several exist, and an empty table yields null.
        if (_stmt.step()) {
          final int _tmpId_primaryKey;
          // The stored long is narrowed to int, so values outside the int range would wrap.
          _tmpId_primaryKey = (int) (_stmt.getLong(_columnIndexOfIdPrimaryKey));
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpUser_email;
          if (_stmt.isNull(_columnIndexOfUserEmail)) {
            _tmpUser_email = null;
          } else {
            _tmpUser_email = _stmt.getText(_columnIndexOfUserEmail);
          }
          final String _tmpUser_name;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUser_name = null;
          } else {
            _tmpUser_name = _stmt.getText(_columnIndexOfUserName);
          }
          _result = new driverLoginSuccessModel(_tmpId_primaryKey,_tmpStatus,_tmpToken,_tmpId,_tmpUser_email,_tmpUser_name);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DriverLatLngModel> getCurrentLatLngList() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM drivers_lat_lng_table";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfDriverId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_id");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final List<DriverLatLngModel> _result = new ArrayList<DriverLatLngModel>();
        // Every row is mapped, so an empty table gives an empty list, not null.
        while (_stmt.step()) {
          final DriverLatLngModel _item;
          final long _tmpDriver_id;
          // driver_id stays a long here, unlike the int casts in readAllData.
          _tmpDriver_id = _stmt.getLong(_columnIndexOfDriverId);
          final Double _tmpLatitude;
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          }
          _item = new DriverLatLngModel(_tmpDriver_id,_tmpLatitude,_tmpLongitude);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllLatLngList() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM drivers_lat_lng_table";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; it returns no rows, so the step result is ignored.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * None of the mapped columns need type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
