/*
 * Integration tests against a local MariaDB database. Each test recreates user_info with two rows,
 * then checks typed queries, inserts built from a KPojo, deletes, and a select that applies a date
 * format.
 */
package com.dratetor

import com.dratetor.Patch.query
import com.dratetor.Patch.queryForList
import com.dratetor.Patch.queryForObject
import com.dratetor.Patch.queryForObjectOrNull
import com.dratetor.beans.NoDataSourceSpecifiedException
import com.dratetor.core.annotations.DateTimeFormat
import com.dratetor.function.create.CreateWhere
import com.dratetor.function.create.Patch.execute
import com.dratetor.function.remove.Patch.execute
import com.dratetor.function.remove.remove
import com.dratetor.function.select.select
import com.dratetor.interfaces.KPojo
import org.mariadb.jdbc.MariaDbDataSource
import org.springframework.dao.EmptyResultDataAccessException
import kotlin.test.*

// The companion is a static field, which create and remove skip.
data class UserInfo(var id: Int? = null, var userName: String? = null, @DateTimeFormat("%d/%m/%Y") var birthday: String? = null) : KPojo { companion object }

class BackEndTest {
    /**
     * Needs a running server that has the koto database and user.
     */
    private val ds = MariaDbDataSource("jdbc:mariadb://localhost/koto?user=koto&password=koto")
    private val wrapper = BasicJdbcWrapper.wrapper(ds)

    @BeforeTest
    fun table() {
        // CREATE OR REPLACE discards rows from earlier tests, so each test starts from ids 1 and 2
        // only.
        wrapper.jdbcOperations.batchUpdate(
            "CREATE OR REPLACE TABLE user_info (id INT, user_name TEXT DEFAULT 'none', birthday DATE)",
            "INSERT INTO user_info VALUES (1, 'ann', '2001-02-03'), (2, 'bob', NULL)"
        )
    }

    @Test
    fun typedQueries() {
        assertEquals(listOf(1, 2), ds.queryForList<Int>("SELECT id FROM user_info", mapOf()))
        assertEquals(UserInfo(1, "ann", "2001-02-03"), ds.queryForObject<UserInfo>("SELECT * FROM user_info WHERE id = 1", mapOf()))
        // SELECT 2 WHERE 0 yields no rows, so the plain form throws while the OrNull form returns
        // null.
        assertFailsWith<EmptyResultDataAccessException> { ds.queryForObject<Int>("SELECT 2 WHERE 0", mapOf()) }
        assertNull(ds.queryForObjectOrNull<Int>("SELECT 2 WHERE 0", mapOf()))
    }

    @Test
    fun create() {
        assertEquals(1, CreateWhere(UserInfo(3, "cid"), wrapper).execute().affectedRowCount)
        // userName is null here, so it is dropped from the parameters and the column default
        // 'none' fills it in, as the next assertion expects.
        assertEquals(1, CreateWhere(UserInfo(4), wrapper).execute().affectedRowCount)
        assertEquals(listOf("cid", "none"), ds.queryForList<String>("SELECT user_name FROM user_info WHERE id > 2", mapOf()))
    }

    @Test
    fun removeJobs() {
        // Only the non-null userName becomes a condition, which deletes bob's row. Removing by
        // table name then deletes the single row that remains.
        assertEquals(1, ds.remove(UserInfo(userName = "bob")).execute().affectedRowCount)
        assertEquals(1, ds.remove("user_info").execute().affectedRowCount)
        // Passing null instead of a data source makes execution throw
        // NoDataSourceSpecifiedException.
        assertFailsWith<NoDataSourceSpecifiedException> { remove("user_info", null).execute() }
    }

    @Test
    fun select() = assertEquals(
        listOf(mapOf<String, Any>("id" to 1, "userName" to "ann", "birthday" to "03/02/2001")),
        ds.query(ds.select(UserInfo(), "id", "*").sql + " WHERE id = :id", mapOf("id" to 1))
    )
}
