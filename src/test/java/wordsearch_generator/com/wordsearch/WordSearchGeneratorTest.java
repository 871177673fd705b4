/*
 * Tests the generator over many random grids and checks WordSearchData. findLine, which looks for
 * a word along a straight line of a 10x10 cell list, is also used by GameActivityTest to locate
 * words in a live game.
 */
package wordsearch_generator.com.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.jaldafen.wordsearchgujarati.Data;
import com.jaldafen.wordsearchgujarati.WordSearchData;
import com.jaldafen.wordsearchgujarati.WordSearchGeneratorMy;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class WordSearchGeneratorTest {
    // Row and column steps allowed by level: EASY right and down, NORMAL also down-right and
    // up-right, HARD all eight.
    static final int[][] EASY = {{0, 1}, {1, 0}};
    static final int[][] NORMAL = {{0, 1}, {1, 0}, {1, 1}, {-1, 1}};
    public static final int[][] HARD = {{0, 1}, {1, 0}, {1, 1}, {-1, 1}, {0, -1}, {-1, 0},
            {-1, -1}, {1, -1}};

    /**
     * The first and last cell of a line of the 10x10 grid, in one of the given row and column
     * steps, that spells the word; null where none does.
     */
    public static int[] findLine(List<String> cells, String word, int[][] steps) {
        // Slices the word as the generator does, so each cell is compared with one sliced letter.
        String[] letters = WordSearchGeneratorMy.sliceChars(word);
        for (int start = 0; start < 100; start++) {
            for (int[] step : steps) {
                int i = 0;
                int row = start / 10;
                int column = start % 10;
                // Walks from start while inside the grid and while each cell equals the next
                // letter.
                while (i < letters.length && row >= 0 && row < 10 && column >= 0 && column < 10
                        && cells.get(row * 10 + column).equals(letters[i])) {
                    i++;
                    row += step[0];
                    column += step[1];
                }
                if (i == letters.length) {
                    // The walk ends one step past the last letter, so that step is taken back: a
                    // 3-letter word from cell 12 going down-right stops at row 4, column 5 and
                    // gives {12, 34}.
                    return new int[] {start, (row - step[0]) * 10 + column - step[1]};
                }
            }
        }
        return null;
    }

    @Test
    public void everyWordReadsInALineOfItsLevelAndNoCellIsEmpty() {
        String[] levels = {"EASY", "NORMAL", "HARD"};
        int[][][] steps = {EASY, NORMAL, HARD};
        for (int level = 0; level < levels.length; level++) {
            // Placement is random, so 20 grids per level are tried.
            for (int grid = 0; grid < 20; grid++) {
                List<String> words = Data.getRandomWordList(levels[level], 9);
                List<String> cells = new WordSearchGenerator(
                        new WordSearchConfig(levels[level], 10, 10, words)).generate().toList();

                assertEquals(100, cells.size());
                for (String cell : cells) {
                    assertFalse(cell == null || cell.isEmpty());
                }
                for (String word : words) {
                    // Words are searched only in the level's directions, so a word placed outside
                    // them fails the test.
                    assertNotNull(levels[level] + " " + word, findLine(cells, word, steps[level]));
                }
            }
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void wordLongerThanTheGridThrows() {
        // The word has more letters than either side of the 10x10 grid.
        new WordSearchGenerator(new WordSearchConfig("EASY", 10, 10,
                Arrays.asList("કકકકકકકકકકક"))).generate();
    }

    @Test
    public void wordSearchDataGivesEachWordOnceWithNoBlank() {
        // The first result is dropped, so the list checked comes from a repeat call, which must
        // still hold each word once.
        WordSearchData.getList();
        List<String> words = WordSearchData.getList();
        assertEquals(words.size(), new HashSet<String>(words).size());
        for (String word : words) {
            // No word may carry leading or trailing blanks.
            assertEquals(word.trim(), word);
        }
    }
}
