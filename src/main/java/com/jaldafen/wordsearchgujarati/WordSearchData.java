package com.jaldafen.wordsearchgujarati;

import java.util.ArrayList;
import java.util.List;

public class WordSearchData {

	/**
	 * The list is static; each getList call fills a new one, so each word stands in it once.
	 */
	public static List<String> list = new ArrayList<String>();
	public static List<String> getList() {
		list = new ArrayList<String>();
		list.add("એક");
		list.add("ત્રણ");		
		list.add("ચાર");
		list.add("પાંચ");
		list.add("સાત");
		list.add("અગિયાર");
		list.add("ભાદરવો");
		
		list.add("વાતાવરણ");
		list.add("સુરક્ષિત");	
		list.add("ગુજરાતી");
		list.add("જોડણી");
		list.add("ઉપયોગી");
		list.add("ચૌહાણ");
		list.add("શાકભાજી");
		list.add("રોજબરોજ");
		
		list.add("વ્યવસાય");
		list.add("સોમવાર");
		list.add("રવિવાર");
		list.add("રકાબી");
		list.add("દિલગીર");
		list.add("પધારો");
		list.add("સહસ્ત્રલિંગ");
		
		list.add("અજયપાળ");
		list.add("દલપતરામ");
		list.add("સુતરાઉ");
		
		return list;
	}

}
