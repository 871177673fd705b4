package wordsearch_generator.com.wordsearch;

import java.util.List;

/**
 * What WordSearchGenerator builds: a grid of rowCount by columnCount cells hiding words in the
 * directions that difficulty allows (EASY, NORMAL or HARD).
 */
public class WordSearchConfig {
    final String difficulty;
    final int rowCount;
    final int columnCount;
    final List<String> words;

    public WordSearchConfig(String difficulty, int rowCount, int columnCount, List<String> words) {
        this.difficulty = difficulty;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.words = words;
    }
}
