/*
 * Declares generic DAO operations for inserting, updating, deleting and querying rows of type T.
 */
package com.raldanor.mvp.database;

import java.util.List;

public interface GreenDaoChargeRecordImpl<T> {

    long insert(T data);

    void update(T data);

    void deleteAll();

    void deleteWhere(long id);

    List<T> selectAll();

    List<T> selectWhere(T data);

    List<T> selectWhrer(long id);

    T selectWhere(String url);
}
