package wordsearch_generator.com.wordsearch;

import java.util.ArrayList;
import java.util.List;

/**
 * The generated cells, each holding one letter with its vowel sign.
 */
public class Grid {
    private final String[][] cells;

    Grid(String[][] cells) {
        this.cells = cells;
    }

    /**
     * The cells row by row, so row r and column c stand at r * columnCount + c.
     */
    public List<String> toList() {
        List<String> list = new ArrayList<String>();
        for (String[] row : cells) {
            for (String cell : row) {
                list.add(cell);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (String[] row : cells) {
            for (String cell : row) {
                builder.append(cell).append(' ');
            }
            builder.append('\n');
        }
        return builder.toString();
    }
}
