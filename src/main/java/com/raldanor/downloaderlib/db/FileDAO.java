/*
 * Contract for storing FileInfo records looked up by URL: insert, query, update, delete and
 * existence checks.
 */
package com.raldanor.downloaderlib.db;

import com.raldanor.downloaderlib.entity.FileInfo;

public interface FileDAO {
    void insert(FileInfo fileInfo);

    FileInfo query(String url);

    void update(FileInfo fileInfo);

    void delete(String url);

    boolean isExists(String url);

}
