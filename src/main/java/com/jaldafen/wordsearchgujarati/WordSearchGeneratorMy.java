/*
 * Holds the data for a Gujarati word search: a fixed list of seven target words, a flat grid array
 * sized from the row and column counts, and a fixed 100-cell letter grid returned by getList.
 * sliceChars splits a word into grapheme clusters with a Gujarati-locale BreakIterator, so a
 * consonant and its vowel sign count as one cell, the same form in which getList's cells are
 * written.
 */
package com.jaldafen.wordsearchgujarati;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordSearchGeneratorMy {


	
	/**
	 * Eight placement directions, numbered 1 to 8 clockwise starting from UP.
	 */
	public static final int UP = 1;
	public static final int UP_RIGHT = 2;
	public static final int RIGHT = 3;
	public static final int DOWN_RIGHT = 4;
	public static final int DOWN = 5;
	public static final int DOWN_LEFT = 6;
	public static final int LEFT = 7;
	public static final int UP_LEFT = 8;
	
	/**
	 * Locale passed to the character BreakIterator in sliceChars.
	 */
	static Locale localGujarati= new Locale("gu", "IN");
	String[] wordGrid ;
	String[] rightWordList ;
	int rowCount = 10;
	int columnCount = 10;
	
	public static final int MODE_EASY = 1;
	final int MODE_EASY_WORD_COUNT = 4;
	
	public static final int MODE_MEDIUM = 2;
	final int MODE_MEDIUM_WORD_COUNT = 5;
	
	public static final int MODE_HARD = 3;
	final int MODE_HARD_WORD_COUNT = 7;
	
	public WordSearchGeneratorMy(int row, int column, int mode){
		rowCount = row;
		columnCount = column;
		// A flat array of row*column cells, for example 100 for 10 by 10; every entry starts as
		// null.
		wordGrid = new String[row*column];
		// The switch has only a default branch, so every mode gets the same seven words.
		switch (mode) {
		default:
			String[] gujaratiWordList  =
			{"ભારત"
			, "ગુજરાતી"
			, "એનાયત"
			, "ઉપરાંત"
			, "દીપ"
			, "ભોજન"
			, "કવિતા"
			};
			rightWordList  = gujaratiWordList;
			break;
		}
		
		
	}
	public void generateWordGrid() {
	}
	public String[] getWordGrid(){
		return wordGrid;
	}
	public String[] getRightWordList(){
		return rightWordList;
	}
	
	/**
	 * Builds a new list on every call, holding the same seven words in the same order as the
	 * constructor's array.
	 */
	public static List<String> getRightWordListStatic(){
		List<String> tmpList = new ArrayList<String>();
		tmpList.add("ભારત");
		tmpList.add("ગુજરાતી");
		tmpList.add("એનાયત");
		tmpList.add("ઉપરાંત");
		tmpList.add("દીપ");
		tmpList.add("ભોજન");
		tmpList.add("કવિતા");

		
		return tmpList;
	}
	void putStraitHorizontal(int startPos, String word){
		sliceChars(word);
		
	}
	

	public static String[] getList(){
		// Holds 100 entries of one cluster each, exactly enough for a flat 10 by 10 grid.
		String[] gridXYData = {
				"ક", "એ", "ઉ", "જ", "દી", "રાં"
				, "મુ", "ત", "મ", "જ", "તા", "ઉ", "પ", "ર", "એ"
				, "ત", "ય", "ના", "એ", "રાં", "ર", "ના"
				, "ભા", "ત", "ર", "મ", "ગુ", "જ", "પ", "ભ", "ઉ"
				, "રાં", "ત", "ર", "ભો", "ન", "જ", "ઉ", "રા"
				, "તી", "ગુ", "ત", "ત", "ન", "ત", "તી", "રા"
				, "પ", "ર", "ક", "જ", "રાં", "પ", "જ", "દી"
				, "વિ", "તી", "જ", "મુ", "તા", "તી", "પ"
				, "ભા", "એ", "ર", "ભા", "ત", "રા", "અ", "વિ"
				, "ભ", "ઉ", "વિ", "ના", "પ", "દી", "પ", "તા"
				, "મ", "ક", "ન", "રાં", "દી", "ક", "ગુ", "ઉ"
				, "ર", "પ", "રાં", "ક", "તી", "જ", "ગુ"
				, "ભો", "જ", "ન", "તી", "મ", "ત", "ભા"
		      };
		
		
		return gridXYData;
	}
	// Splits a word into user-perceived characters, keeping vowel signs with their consonant
	public static String[] sliceChars(String wordString){
		
		List<String> tempStr = new ArrayList<String>();
		BreakIterator breaker = BreakIterator.getCharacterInstance(localGujarati);
		breaker.setText(wordString);
		int start = breaker.first();
		// Each boundary closes the cluster that began at the previous one, so ભારત, four chars,
		// yields three pieces. For an empty string the first next() returns DONE and the result is
		// an empty array.
		for(int i = breaker.next();  i != BreakIterator.DONE; i = breaker.next()){
			tempStr.add(wordString.substring(start,i));
			start = i;
		}
		
		
		return tempStr.toArray(new String[0]);
		
	}
	
}
