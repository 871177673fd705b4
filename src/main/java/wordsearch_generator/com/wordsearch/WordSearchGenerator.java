/*
 * Builds a word-search grid from a WordSearchConfig. generate slices each word into letters, takes
 * the step directions for the difficulty, and starts again from an empty grid until placeAll has
 * put every word in. placeAll hands the words in list order to place, which draws random
 * directions and starts and asks fits whether that line is free. Cells still empty afterwards are
 * filled with letters drawn from the words themselves.
 */
package wordsearch_generator.com.wordsearch;

import com.jaldafen.wordsearchgujarati.WordSearchGeneratorMy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Hides the config's words in straight lines of a grid and fills the rest with their letters.
 */
public class WordSearchGenerator {
    /**
     * Step directions per level; place picks among the entries uniformly, so HARD words may run
     * backwards or diagonally.
     */
    private static final int[] EASY_DIRECTIONS = {WordSearchGeneratorMy.RIGHT,
            WordSearchGeneratorMy.DOWN};
    private static final int[] NORMAL_DIRECTIONS = {WordSearchGeneratorMy.RIGHT,
            WordSearchGeneratorMy.DOWN, WordSearchGeneratorMy.DOWN_RIGHT,
            WordSearchGeneratorMy.UP_RIGHT};
    private static final int[] HARD_DIRECTIONS = {WordSearchGeneratorMy.UP,
            WordSearchGeneratorMy.UP_RIGHT, WordSearchGeneratorMy.RIGHT,
            WordSearchGeneratorMy.DOWN_RIGHT, WordSearchGeneratorMy.DOWN,
            WordSearchGeneratorMy.DOWN_LEFT, WordSearchGeneratorMy.LEFT,
            WordSearchGeneratorMy.UP_LEFT};
    // Row and column steps of the direction codes 1 (UP) to 8 (UP_LEFT); index 0 is unused.
    private static final int[] ROW_STEP = {0, -1, -1, 0, 1, 1, 1, 0, -1};
    private static final int[] COLUMN_STEP = {0, 0, 1, 1, 1, 0, -1, -1, -1};
    /**
     * Attempts at one word before the whole grid is started again.
     */
    private static final int TRIES_PER_WORD = 200;

    private final WordSearchConfig config;
    private final Random random = new Random();

    public WordSearchGenerator(WordSearchConfig config) {
        this.config = config;
    }

    public Grid generate() {
        List<String[]> words = new ArrayList<String[]>();
        List<String> letters = new ArrayList<String>();
        for (String word : config.words) {
            String[] wordLetters = WordSearchGeneratorMy.sliceChars(word);
            // A word longer than both sides can never fit; a word longer than only one side can
            // still fit along the other, since place skips directions it would overflow.
            if (wordLetters.length > Math.max(config.rowCount, config.columnCount)) {
                throw new IllegalArgumentException("Word does not fit in the grid: " + word);
            }
            words.add(wordLetters);
            // Every letter of every word goes in, repeats included, so letters common in the words
            // are drawn more often as filler.
            letters.addAll(Arrays.asList(wordLetters));
        }
        int[] directions = directionsOf(config.difficulty);
        String[][] cells;
        // A word that finds no place starts the whole grid again.
        do {
            cells = new String[config.rowCount][config.columnCount];
        } while (!placeAll(cells, words, directions));

        for (String[] row : cells) {
            for (int c = 0; c < row.length; c++) {
                if (row[c] == null) {
                    // With an empty word list nothing is placed, so letters is empty and
                    // nextInt(0) throws IllegalArgumentException here.
                    row[c] = letters.get(random.nextInt(letters.size()));
                }
            }
        }
        return new Grid(cells);
    }

    /**
     * Case-insensitive match; any other value, null included, gives the EASY directions.
     */
    private static int[] directionsOf(String difficulty) {
        if ("HARD".equalsIgnoreCase(difficulty)) {
            return HARD_DIRECTIONS;
        } else if ("NORMAL".equalsIgnoreCase(difficulty)) {
            return NORMAL_DIRECTIONS;
        }
        return EASY_DIRECTIONS;
    }

    /**
     * Returns false at the first word that finds no place, leaving earlier words written; generate
     * then throws those cells away.
     */
    private boolean placeAll(String[][] cells, List<String[]> words, int[] directions) {
        for (String[] word : words) {
            if (!place(cells, word, directions)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries random directions and starts that keep the word inside the grid, and writes it where
     * each of its cells is empty or already holds the same letter.
     */
    private boolean place(String[][] cells, String[] word, int[] directions) {
        for (int tries = 0; tries < TRIES_PER_WORD; tries++) {
            int direction = directions[random.nextInt(directions.length)];
            int rowStep = ROW_STEP[direction];
            int columnStep = COLUMN_STEP[direction];
            // Start rows that keep the word inside: for a 4-letter word in 10 rows moving down,
            // rowSpan is 7, so starts run 0 to 6 and the last letter lands on row 9 at most.
            int rowSpan = rowStep == 0 ? config.rowCount : config.rowCount - word.length + 1;
            int columnSpan = columnStep == 0 ? config.columnCount
                    : config.columnCount - word.length + 1;
            // The word is longer than this direction allows, so another direction is drawn; the
            // attempt still counts.
            if (rowSpan <= 0 || columnSpan <= 0) {
                continue;
            }
            // Moving up, the start is shifted by the length minus one: a 4-letter word starts on
            // rows 3 to 9 and ends on rows 0 to 6.
            int row = random.nextInt(rowSpan) + (rowStep < 0 ? word.length - 1 : 0);
            int column = random.nextInt(columnSpan) + (columnStep < 0 ? word.length - 1 : 0);
            if (fits(cells, word, row, column, rowStep, columnStep)) {
                for (int i = 0; i < word.length; i++) {
                    cells[row + i * rowStep][column + i * columnStep] = word[i];
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bounds are already kept by place's choice of start; crossing words may share a cell only
     * where their letters are equal.
     */
    private static boolean fits(String[][] cells, String[] word, int row, int column,
            int rowStep, int columnStep) {
        for (int i = 0; i < word.length; i++) {
            String cell = cells[row + i * rowStep][column + i * columnStep];
            if (cell != null && !cell.equals(word[i])) {
                return false;
            }
        }
        return true;
    }
}
