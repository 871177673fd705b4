/*
 * Builds lists of random words for a puzzle from one of three fixed pools of Gujarati words,
 * picked by a difficulty string. getRandomWordList draws positions with randInt and keeps the ones
 * it has not already used. Only the static arrays are shared state; each call builds its own
 * result and position list, so calls do not depend on one another.
 */
package com.jaldafen.wordsearchgujarati;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class Data {
    /**
     * Word pool used when difficulty is "EASY"; every index from 0 to its length minus one can be
     * drawn.
     */
    static String[] data_1 = {
            "અજાણ", "અઢળક", "અનરાધાર", "અલાયદો", "અવયવ", "અવિરત", "આકાશવાણી", "આખેટક",
            "આઝાદી", "આમદની", "ઇતિહાસ", "ઉપહાર", "ઓઝલ", "કડવાશ", "કદ", "કબૂલ",
            "કમાલ", "કમોસમી", "કરજ", "કરવત", "કળતર", "કાચબો", "કાતર", "કાબુલી", "કામકાજ",
            "કુમારી", "કેસરી", "કોતરણી", "કોથમીર", "કોથળી", "કોદાળી", "કોલાહલ", "ખજાનચી",
            "ખરાબ", "ખાનદાન", "ખાનપાન", "ખાલી", "ખુમારી", "ખોલી", "ગઝલ", "ગળણી", "ગામઠી",
            "ગુણાકાર", "ગુમનામ", "ગુમાન", "ગુલામ", "ગોધૂલી", "ગોર", "ઘનઘોર", "ચકચાર",
            "ચમચી", "ચળકાટ", "ચળવળ", "ચાસણી", "ચોર", "જવેરાત", "જોરદાર", "ડમરી", "ડમરો",
            "તાપસ", "થેલી", "દબદબો", "દુનિયા", "દુવિધા", "દોજખ", "દોરવણી", "ધમાલ", "ધરપત",
            "ધારાધોરણ", "ધીરજ", "ધોધમાર", "ધોરણ", "નખશીખ", "નરકેસરી", "નાદારી", "નિવેદન",
            "પકડદાવ", "પરવળ", "પરસેવો", "પરેશાની", "પાદરી", "પાદશાહ", "પાયમાલ", "પારધી",
            "પુરવણી", "પુરોહિત", "પૂરણ", "ફજેતી", "ફરજ", "ફેરફાર", "બદમાશ", "બરણી",
            "બરાબર", "બાદબાકી", "બાદશાહ", "બારસાખ", "બેનમૂન", "બોગનવેલ", "બોર", "બોલી",
            "ભમરો", "ભાગાકાર", "ભાતીગળ", "ભાવતાલ", "ભોરલ", "મદારી", "મહિમા", "મહોરમ",
            "માખણચોર", "માવજત", "મુકાબલો", "મુશળધાર", "મોભો", "રણકાર", "રાજપાટ", "લાજવાબ",
            "વઘાર", "વધારો", "વળતર", "વાચાળ", "વિચારણા", "વિનોદી", "વિશાળ", "શરબત",
            "શહેનશાહ", "સરવાળો", "સળેખમ", "સાલસ", "સીમાડા", "સોરઠી", "હજાર", "હાડમારી",
            "હિમાયત", "હેમખેમ", "હેરાનગતિ", "હેલી"};

    /**
     * Word pool used when difficulty is "NORMAL".
     */
    static String[] data_2 = {
            "અડદ", "અરજી", "અરમાન", "અલગાવ", "અવસાન", "અવાજ", "અળવી", "અળસી",
            "આકાશ", "આદમી", "આફત", "આસમાન", "આહાર", "ઇડર", "ઉવાચ", "કજિયો",
            "કડદો", "કનક", "કબીલો", "કરડાકી", "કરા", "કવિતા", "કસમ", "કાગળ",
            "કાદવ", "કાનસ", "કાયર", "કાવડ", "કાળજી", "કિરણ", "કુદરત", "કોરસ",
            "ખાટલો", "ખાતર", "ખુડદો", "ખોરાક", "ગણેશ", "ગવાર", "ગાગર", "ગાયક",
            "ગીત", "ગીધ", "ગોલક", "ઘટના", "ઘડતર", "ઘર", "ચલમ", "ચાકર",
            "ચામડી", "ચાલક", "ચોક", "ચોટલો", "છોકરો", "છોડ", "જણસ", "જનક",
            "જાદુગર", "જોરાવર", "જોશ", "ટપાલ", "ટોપલો", "ટોપી", "ડગ", "ડગલો",
            "ડણક", "ડરપોક", "તળાવ", "તાડ", "તારક", "તીડ", "તીર", "તુમડી",
            "તોપ", "તોફાન", "દમડી", "દમામ", "દરિયો", "દિવસ", "દેશ", "દોડ",
            "ધરા", "ધૂપ", "ધૂળ", "નગર", "નજમ", "નફરત", "નવકાર", "નાવિક",
            "નાસપતિ", "નોટબુક", "નોબત", "પડદો", "પરચૂરણ", "પરિબળ", "પસંદગી",
            "પહાડ", "પહેરણ", "પહેરવેશ", "પાગલ", "પાલક", "ફઈ", "ફકીર",
            "ફરસાણ", "ફાજલ", "ફાનસ", "બગીચો", "બદામ", "બદામી", "બાફલો", "બાબત",
            "બારકસ", "બીકણ", "બોધ", "બોરડી", "ભાવક", "ભોજન", "મરજી", "મહાકાય",
            "માગશર", "મુબારક", "મોતી", "રસોઈ", "લવાદ", "લાઇટ", "લીલોતરી",
            "લોલક", "વાચક", "વાડકી", "વિદાય", "વિહાર", "વીરા", "વેરણ",
            "શેરડી", "શોધ", "સતત", "સમથળ", "સમાન", "સરોવર", "સાકર",
            "સાગર", "સામાજિક", "સીવણ"};

    /**
     * Word pool used when difficulty is "HARD".
     */
    static String[] data_3 = {
            "અદાલત", "અભણ", "અમાસ", "અરજ", "અસર", "આગમન", "આચાર", "આવેદન",
            "ઉકેલ", "ઉપવાસ", "ઉપાય", "એલચી", "કચરો", "કદમ", "કપાળ", "કમઠ",
            "કરણ", "કલમ", "કલરવ", "કહેવત", "કાગડો", "કાછિયો", "કાજલ", "કાયદો",
            "કિનારો", "ખટપટ", "ખસખસ", "ખુવારી", "ખેડૂત", "ખેલાડી", "ખોપડી",
            "ગણપતિ", "ગરજ", "ગરદન", "ગાય", "ગેરલાભ", "ઘરાક", "ચકલી",
            "ચકોર", "ચરક", "ચરણ", "ચહેરો", "ચાવી", "ચોપડો", "છેદ", "જલ",
            "જવાબ", "જાણકાર", "જાનકી", "જુલમ", "ટેલિફોન", "ડર", "તરફ",
            "તલવાર", "તારા", "તોરણ", "દડબડ", "દરજી", "દળ", "દાનત",
            "દિદાર", "દિવાલ", "દીકરો", "દેવકી", "દેવતા", "ધરતી",
            "નદી", "નમન", "નયન", "નવાબ", "નસીબ", "પગ", "પટાવાળો",
            "પરિસર", "પાયદળ", "પૂનમ", "ફળ", "ફાયદો", "ફોગટ", "બકોર",
            "બહેન", "બાઇબલ", "બાજોઠ", "બિલાડી", "બુલબુલ", "ભરમ",
            "મજૂર", "મધુર", "મલમલ", "મહાદેવ", "મિજાજ", "મુખવાસ",
            "મેથીપાક", "મેદાન", "મોચી", "મોટર", "મોબાઇલ", "મોર",
            "યશોદા", "રજકણ", "રમત", "રાજગાદી", "લકીર", "લવાદ",
            "લાચાર", "લુહાર", "લેખક", "વકીલ", "વચેટ", "વજીર", "વરખ",
            "વરસાદ", "વાઘણ", "વાદળ", "વારસ", "વિચાર", "શાહુકાર",
            "સમીર", "સરકસ", "સરકાર", "સવારી", "સામયિક", "સાલમપાક",
            "સુવાસ", "સુવિધા", "સૂરજ", "સેવક", "સોની", "હરખ", "હરણ",
            "હવન", "હસ", "હળ", "હારજીત", "હુકમ"};

    /**
     * Makes length draws from the pool matching difficulty, keeping each word whose position has
     * not come up earlier in this call, in draw order.
     */
    public static List<String> getRandomWordList(String difficulty, int length) {
        List<String> randomList = new ArrayList<>();
        int data_1_length = data_1.length;
        int data_2_length = data_2.length;
        int data_3_length = data_3.length;
        // Positions already taken in this call; it keeps one position from adding its word twice.
        List<Integer> lastIndexes = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // equals is called on difficulty, so a null difficulty throws NullPointerException. A
            // string other than the three names matches no branch, and the result stays empty.
            if (difficulty.equals("EASY")) {
                // randInt(1, n) yields 0 to n - 1, which covers the whole array.
                Integer randomPos = randInt(1, data_1_length);
                // Runs at most once: after the add, the position is in lastIndexes and the
                // condition fails. A repeated position adds nothing for this draw, so the list can
                // end up shorter than length.
                while(!lastIndexes.contains(randomPos)) {
                    randomList.add(data_1[randomPos]);
                    lastIndexes.add(randomPos);
                }
            } else if (difficulty.equals("NORMAL")) {
                // Same single-pass draw as the EASY branch, on the NORMAL pool.
                Integer randomPos = randInt(1, data_2_length);
                while(!lastIndexes.contains(randomPos)) {
                    randomList.add(data_2[randomPos]);
                    lastIndexes.add(randomPos);
                }
            } else if (difficulty.equals("HARD")) {
                // Same single-pass draw, on the HARD pool.
                Integer randomPos = randInt(1, data_3_length);
                while(!lastIndexes.contains(randomPos)) {
                    randomList.add(data_3[randomPos]);
                    lastIndexes.add(randomPos);
                }
            }
        }
        // Holds between zero and length distinct words; a zero or negative length skips the loop
        // and returns an empty list.
        return randomList;
    }

    // Returns a value from min - 1 to max - 1, so randInt(1, n) yields a valid array index.
    public static int randInt(int min, int max) {
        // Each call creates and seeds a new Random.
        Random rand = new Random();
        // For min 1 and max 5, nextInt(5) gives 0 to 4; adding 1 and subtracting 1 leaves 0 to 4.
        // If max is less than min, the bound is zero or negative and nextInt throws
        // IllegalArgumentException.
        return rand.nextInt((max - min) + 1) + min - 1;
    }
}
