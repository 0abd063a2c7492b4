package billing

import Cf.B_2
import Cf.I_2
import Cf.P_2
import Cf.w0_2
import Df.t_2
import Ef.j_2
import Ef.k_2
import if_.c_2
import j0.h_2
import java.lang.reflect.Type
import java.util.TreeMap
import java.util.concurrent.CancellationException
import lf.b_2
import lf.f_2
import o0.d0_2

/**
 * The cause is attached with initCause because CancellationException has no message-and-cause
 * constructor; a new exception has no cause yet, so the call cannot conflict.
 */
fun createCancellationException(message: String, cause: Throwable): CancellationException =
    CancellationException(message).also { it.initCause(cause) }

fun h_2.withOpacity(opacity: Float): h_2 {
    // An opacity of exactly 1.0 returns the receiver itself; any other value goes through d0_2.b,
    // with the opacity as the fourth argument.
    return if (opacity == 1.0f) this else d0_2.b(
        this,
        0f,
        0f,
        opacity,
        null,
        true,
        61435
    )
}

fun c_2.getColumnPair(index: Int): b_2 {
    return b_2.f(a(index), b(index))
}

fun c_2.getColumnName(index: Int): f_2 {
    return f_2.l(getString(index))
}

// Last element reached when stepping from this towards end with the given step.
fun Int.coerceIntInStep(end: Int, step: Int): Int {
    // Uses mod rather than %, so remainders stay non-negative for negative starts or ends.
    // Example: -5 to 4 step 3 gives endRem 1 and startRem 1, so the result is 4 (-5, -2, 1, 4).
    return when {
        step > 0 -> {
            if (this >= end) end
            else {
                val endRem = end.mod(step)
                val startRem = this.mod(step)
                // Moves back from end to the nearest value congruent to the start. Example: 3 to
                // 10 step 4 gives endRem 2 and startRem 3; (2-3).mod(4) is 3, so the result is 7.
                end - (endRem - startRem).mod(step)
            }
        }

        step < 0 -> {
            if (this <= end) end
            else {
                val startRem = this.mod(-step)
                val endRem = end.mod(-step)
                // Mirror of the positive case, moving up from end. Example: 10 down to 3 step -4
                // gives startRem 2 and endRem 3; (2-3).mod(4) is 3, so the result is 6 (10, 6).
                end + (startRem - endRem).mod(-step)
            }
        }

        else -> throw IllegalArgumentException("Step is zero.")
    }
}

// Same as coerceIntInStep for longs with a step of 1.
fun Long.coerceLongInUnitStep(end: Long): Long {
    // With a unit step every remainder is 0, so both branches return end.
    return if (this >= end) end
    else {
        val endRem = end.mod(1L)
        val startRem = this.mod(1L)
        end - (endRem - startRem).mod(1L)
    }
}

fun createIntersectionType(types: ArrayList<w0_2>): w0_2 {
    return when (types.size) {
        // An empty list throws IllegalStateException, and a single element is returned as it is.
        0 -> error("Expected some types")
        1 -> types.single()
        else -> {
            var allPartsAreError = false
            var hasFlexible = false
            var unwrappedTypes = ArrayList<P_2>(types.size)
            for (upperType in types) {
                // Despite its name, the flag becomes true as soon as any one element passes
                // F5.l_2.e.
                allPartsAreError = allPartsAreError || F5.l_2.e(upperType)
                val simpleType = when (upperType) {
                    is P_2 -> upperType
                    is B_2 -> {
                        if (F5.b_2.p(upperType)) {
                            // A B_2 element that passes F5.b_2.p ends the whole function, and that
                            // element becomes the result.
                            return upperType
                        }
                        hasFlexible = true
                        // Any other B_2 element is unwrapped through b1(), and the flag records
                        // that the second result shape is needed.
                        upperType.b1()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                unwrappedTypes.add(simpleType)
            }
            // An error-kind result built from the list's string form takes precedence over both
            // combining branches.
            if (allPartsAreError) {
                return k_2.c(
                    j_2.INTERSECTION_OF_ERROR_TYPES,
                    types.toString()
                )
            } else if (!hasFlexible) {
                return t_2.a.b(unwrappedTypes)
            } else {
                // The second list maps each original element through V7.c_2.j. I_2.c then pairs
                // the combined unwrapped list with the combined mapped list.
                val upperBounds = ArrayList<w0_2>(types.size)
                for (type in types) {
                    upperBounds.add(V7.c_2.j(type))
                }
                val typeFactory = t_2.a
                return I_2.c(
                    typeFactory.b(unwrappedTypes),
                    typeFactory.b(upperBounds)
                )
            }
        }
    }
}

// Reads the columns, foreign keys and indices of a table through PRAGMA queries.
fun Q1.c_2.readTableInfo(tableName: String): M1.b_2 {
    val columns = g("PRAGMA table_info(`$tableName`)")
        .use { cursor ->
            val nameColumnIndex: Int
            val typeColumnIndex: Int
            val notNullColumnIndex: Int
            val pkColumnIndex: Int
            val defaultValueColumnIndex: Int
            // A result cursor with no columns gives an empty column map, not a failure.
            if (cursor.columnCount <= 0) {
                return@use emptyMap<String, M1.b_2.a_2>()
            }
            nameColumnIndex = cursor.getColumnIndex("name")
            typeColumnIndex = cursor.getColumnIndex("type")
            notNullColumnIndex = cursor.getColumnIndex("notnull")
            pkColumnIndex = cursor.getColumnIndex("pk")
            defaultValueColumnIndex = cursor.getColumnIndex("dflt_value")
            buildMap<String, M1.b_2.a_2> {
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameColumnIndex)
                    val type = cursor.getString(typeColumnIndex)
                    val notNullInt = cursor.getInt(notNullColumnIndex)
                    val primaryKeyPosition = cursor.getInt(pkColumnIndex)
                    val defaultValue = cursor.getString(defaultValueColumnIndex)

                    // notnull is stored as a boolean (nonzero means true), and pk keeps SQLite's
                    // position within the primary key, where 0 means the column is not part of it.
                    this[name] = M1.b_2.a_2(
                        name,
                        type,
                        notNullInt != 0,
                        primaryKeyPosition,
                        defaultValue,
                        2
                    )
                }
            }
        }

    // SQLite returns one row per column of each foreign key, with rows of the same key sharing an
    // id and numbered by seq. A first pass gathers every column pair, and a second pass emits one
    // key per id.
    val foreignKeys = g("PRAGMA foreign_key_list(`$tableName`)")
        .use { cursor ->
            val idIndex = cursor.getColumnIndex("id")
            val seqIndex = cursor.getColumnIndex("seq")
            val tableIndex = cursor.getColumnIndex("table")
            val onDeleteIndex = cursor.getColumnIndex("on_delete")
            val onUpdateIndex = cursor.getColumnIndex("on_update")

            val idColumnIndex2 = cursor.getColumnIndex("id")
            val seqColumnIndex2 = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")

            val sortedColumns = buildList<M1.b_2.c_2> {
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idColumnIndex2)
                    val seq = cursor.getInt(seqColumnIndex2)
                    val from = cursor.getString(fromColumnIndex)
                    val to = cursor.getString(toColumnIndex)
                    add(M1.b_2.c_2(from, to, id, seq))
                }
            }.sorted()

            // Rewinds before the first row; without this the second pass would find the cursor
            // exhausted and emit no keys.
            cursor.moveToPosition(-1)

            buildSet<M1.b_2.b_3> {
                while (cursor.moveToNext()) {
                    // Only the seq 0 row of each key creates an entry. Example: a two-column key
                    // with id 0 has rows at seq 0 and 1, and yields one entry holding both column
                    // pairs.
                    if (cursor.getInt(seqIndex) != 0) {
                        continue
                    }
                    val id = cursor.getInt(idIndex)
                    val columnNames = ArrayList<String>()
                    val referenceColumnNames = ArrayList<String>()

                    // Column order within a key follows the sorting of the c_2 values above, not
                    // the cursor's row order.
                    for (column in sortedColumns.filter { it.i() == id }) {
                        columnNames.add(column.f())
                        referenceColumnNames.add(column.j())
                    }

                    val referenceTable = cursor.getString(tableIndex)
                    val onDelete = cursor.getString(onDeleteIndex)
                    val onUpdate = cursor.getString(onUpdateIndex)

                    add(
                        M1.b_2.b_3(
                            referenceTable,
                            onDelete,
                            onUpdate,
                            columnNames,
                            referenceColumnNames
                        )
                    )
                }
            }
        }

    val indices = g("PRAGMA index_list(`$tableName`)")
        .use { cursor ->
            val nameColumnIndex = cursor.getColumnIndex("name")
            val originColumnIndex = cursor.getColumnIndex("origin")
            val uniqueColumnIndex = cursor.getColumnIndex("unique")

            // If index_list lacks any needed column, indices is null rather than an empty set.
            if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                null
            } else {
                buildSet<M1.b_2.d_2> {
                    while (cursor.moveToNext()) {
                        // Keeps only indexes whose SQLite origin is "c", meaning they were made by
                        // CREATE INDEX; those made for UNIQUE or PRIMARY KEY constraints are left
                        // out.
                        if (cursor.getString(originColumnIndex) != "c") continue

                        val name = cursor.getString(nameColumnIndex)
                        val unique = cursor.getInt(uniqueColumnIndex) == 1

                        val indexDetail = g("PRAGMA index_xinfo(`$name`)")
                            .use { cursor1 ->
                                val seqnoColumnIndex = cursor1.getColumnIndex("seqno")
                                val cidColumnIndex = cursor1.getColumnIndex("cid")
                                val nameColumnIndex1 = cursor1.getColumnIndex("name")
                                val descColumnIndex = cursor1.getColumnIndex("desc")
                                // If one index's xinfo cursor lacks a needed column, the
                                // return@use null below makes the whole indices value null, not
                                // just that entry.
                                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex1 == -1 || descColumnIndex == -1) {
                                    null
                                } else {
                                    // TreeMaps keyed by seqno return the columns and orders in key
                                    // position order, whatever order the rows arrive in.
                                    val columns = TreeMap<Int, String>()
                                    val orders = TreeMap<Int, String>()
                                    while (cursor1.moveToNext()) {
                                        // Negative cid rows, which SQLite uses for the rowid or
                                        // for expression entries, are skipped.
                                        if (cursor1.getInt(cidColumnIndex) < 0) continue

                                        val seqno = cursor1.getInt(seqnoColumnIndex)
                                        val columnName = cursor1.getString(nameColumnIndex1)
                                        val order =
                                            "ASC".takeIf { cursor1.getInt(descColumnIndex) <= 0 }
                                                ?: "DESC"
                                        columns[seqno] = columnName
                                        orders[seqno] = order
                                    }

                                    M1.b_2.d_2(
                                        name,
                                        unique,
                                        columns.values.toList(),
                                        orders.values.toList()
                                    )
                                }
                            } ?: return@use null
                        add(indexDetail)
                    }
                }
            }
        }

    // columns and foreignKeys are always present, but indices may be null as described above.
    return M1.b_2(
        tableName,
        columns,
        foreignKeys,
        indices
    )
}

fun createKotlinAdapter(
    type: Type,
    kClass: Ee.d_2<*>,
    serializerArgument: Ee.n_2?,
): Dd.a_2 {
    // Forwards its arguments unchanged; serializerArgument may be null.
    return Dd.a_2(type, kClass, serializerArgument)
}
