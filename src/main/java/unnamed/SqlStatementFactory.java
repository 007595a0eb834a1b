/*
 * Prepares statements on one SqliteConnection, choosing the statement class from the first keyword
 * of the SQL. It skips leading whitespace and comments, then takes the first three upper-cased
 * letters. Transaction keywords map to DatabaseStep with a type code, row-returning keywords to
 * RowStatement, and everything else to PlainStatement. close() closes the connection.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class SqlStatementFactory implements AutoCloseable {
    public final SqliteConnection connection;

    public SqlStatementFactory(SqliteConnection connection) {
        connection.getClass();
        this.connection = connection;
    }

    public final Statement prepare(String sql) {
        Statement finalStatement;
        sql.getClass();  // null check
        boolean open = this.connection.isOpen();
        Policies journalModeQuery = null;
        if (!open) {
            // Fails with code 21 when the connection is closed; the thrown null is never reached.
            SqlErrors.fail("connection is closed",21);
            throw null;
        }
        int type = 0;
        // The trimmed, upper-cased copy is used only for classification. Each statement receives
        // the original sql.
        String sequence = StringUtil.trim(sql).toString().toUpperCase(Locale.ROOT);
        sequence.getClass();

        String statementPrefix = null;
        
        int startIndex = 0;
        // The scan stops two characters before the end so the lookahead at startIndex + 1 stays in
        // range. SQL of two or fewer characters is never classified and becomes a PlainStatement.
        int maxIndex = sequence.length() - 2;
        int validPrefixStart = -1;
        
        // Skip leading whitespace and comments to find where the statement's first keyword starts.
        loop: while (startIndex < maxIndex) {
            char c2 = sequence.charAt(startIndex);
            // Any character at or below space, including tabs and newlines, is passed over by the
            // increment at the loop's end.
            if (ComposeUiHelpers.compareInts(c2, 32 /*space*/) > 0) {
                if (c2 != 45 /*dash*/) {
                    if (c2 != 47 /*slash*/ || sequence.charAt(startIndex + 1) != 42 /*star*/) {
                        validPrefixStart = startIndex;
                        break;
                    }
                    int commentLength = 0;

                    int previousIndex = startIndex + 1;
                    do {
                        // Finds each '*' and checks whether '/' follows it. An unterminated block
                        // comment ends the scan with no prefix.
                        previousIndex = StringUtil.indexOfChar(sequence, '*', ++previousIndex, 4);
                        if (previousIndex < 0) {
                            break loop;
                        }
                        commentLength = previousIndex + 1;
                    } while (commentLength < maxIndex && sequence.charAt(commentLength) != 47);
                    
                    startIndex = previousIndex + 2;
                    
                    continue;
                }
                if (sequence.charAt(startIndex + 1) != 45) {
                    validPrefixStart = startIndex;
                    break;
                }
                // A line comment skips to its newline, which the increment then passes. A line
                // comment with no newline ends the scan.
                int minStartIndex = startIndex + 2;
                startIndex = StringUtil.indexOfChar(sequence, '\n', minStartIndex, 4);
                if (startIndex < 0) {
                    break;
                }
            }

            ++startIndex;
        }

        // Example: "-- note\n select 1" becomes "-- NOTE\n SELECT 1". The comment skips to index
        // 7, the space at 8 is passed, and "SEL" starts at 9, giving a RowStatement.
        if (validPrefixStart >= 0 && validPrefixStart <= sequence.length()) {
            statementPrefix = sequence.substring(
                    validPrefixStart, Math.min(validPrefixStart + 3, sequence.length()));
        }

        if (statementPrefix == null) {
            finalStatement = new PlainStatement(connection, sql);
            return finalStatement;
        }

        // The case labels are String.hashCode values of three-letter prefixes, and each equals
        // check guards against collisions.
        switch (statementPrefix.hashCode()) {
            case 65636:
                // BEG gives type 5 unless the EXCLUSIVE or IMMEDIATE check on sequence sets 3 or
                // 4.
                if (statementPrefix.equals("BEG")) {
                    type = 5;
                    boolean exclusive = StringUtil.startsWith(sequence, "EXCLUSIVE", false);
                    if (exclusive) type = 3;
                    else {
                        boolean immediate = StringUtil.startsWith(sequence, "IMMEDIATE", false);
                        if (immediate) type = 4;
                    }
                }
                break;
            case 66913:
                if (statementPrefix.equals("COM")) {
                    type = 1;
                }
                break;
            case 68795:
                if (statementPrefix.equals("END")) {
                    type = 1;
                }
                break;
            case 81327:
                if (statementPrefix.equals("ROL")) {
                    boolean startsTo = StringUtil.startsWith(sequence, " TO ", false);
                    if (!startsTo) {
                        type = 2;
                    }
                }
                break;
            default:
                break;
        }

        // COM, END, BEG, and ROL without the " TO " match all become a DatabaseStep of the chosen
        // type.
        if (type != 0) {
            finalStatement = new DatabaseStep(connection, sql, type);
            return finalStatement;
        }

        if (statementPrefix.equals("PRA")) {
            String lower = sequence.toLowerCase(Locale.ROOT);
            lower.getClass();
            String result = StringUtil.replace(lower, "journal_mode", "");
            boolean eq = StringUtil.startsWith(result, "=", false);
            if (eq) {
                journalModeQuery = Policies.MARKER;
            }
        }

        // When the journal_mode check matched, a RowStatement becomes the delegate of a
        // PlainStatement.
        if (journalModeQuery != null) {
            Statement delegate = new RowStatement(connection, sql);
            finalStatement = new PlainStatement(connection, sql, delegate);
            return finalStatement;
        }

        // SEL, PRA and WIT get a RowStatement; any other prefix, such as INS, gets a
        // PlainStatement.
        int hashCode = statementPrefix.hashCode();
        if (hashCode != 79487) {
            if (hashCode != 81978) {
                if (hashCode == 85954 && statementPrefix.equals("WIT")) {
                    type = 1;
                }
            } else if (statementPrefix.equals("SEL")) {
                type = 1;
            }
        } else if (statementPrefix.equals("PRA")) {
            type = 1;
        }

        if (type != 0) {
            finalStatement = new RowStatement(connection, sql);
        } else {
            finalStatement = new PlainStatement(connection, sql);
        }

        return finalStatement;
    }

    @Override
    public final void close() throws IOException {
        this.connection.close();
    }
}
