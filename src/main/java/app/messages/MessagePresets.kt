/*
 * Supplies a fixed set of ready-made text snippets, grouped by theme, to callers of the
 * SubtypeProvider interface. Nine string lists in the companion object hold the raw text.
 * getSubtypes turns every string into a ClipboardElement tagged with the ClipboardCategory that
 * matches its list. Nothing is stored per instance, so every call rebuilds the same 120 elements
 * in the same order. Adding a preset only needs a new string in the right list.
 */
package app.messages

import clipboard.ClipboardCategory
import clipboard.ClipboardItem.ClipboardElement
import subtypes.SubtypeProvider

/**
 * Text message presets
 */
internal class MessagePresets : SubtypeProvider {

    /**
     * Builds one flat list by mapping each companion list in turn and joining the results with +.
     * Output is ordered first by category (Names, Greetings, Slang, Love, PickUpLines, Reactions,
     * Questions, Funny, Hashtags), then by position within each list. Each + allocates a fresh
     * list, so the caller owns the result. Duplicate strings are not removed: the same text placed
     * in two lists yields two elements with different categories. With the current lists the
     * result holds 19 + 12 + 13 + 10 + 12 + 11 + 9 + 14 + 20 = 120 elements.
     */
    override fun getSubtypes(): List<ClipboardElement> {
        // The same string fills both name and value, so for these presets the two never differ by
        // even a character, and any edit to an entry changes both at once.
        return decorativeNames.map {
            ClipboardElement(
                category = ClipboardCategory.Names,
                name = it,
                value = it
            )
        } + greetings.map {
            ClipboardElement(
                category = ClipboardCategory.Greetings,
                name = it,
                value = it
            )
        } + slang.map {
            // The remaining categories use the same mapping written on one line; only the category
            // argument changes, so a new list needs both a companion entry and a new mapped term
            // here, or its strings are never returned.
            ClipboardElement(category = ClipboardCategory.Slang, name = it, value = it)
        } + loveMessages.map {
            ClipboardElement(category = ClipboardCategory.Love, name = it, value = it)
        } + pickUpLines.map {
            ClipboardElement(category = ClipboardCategory.PickUpLines, name = it, value = it)
        } + reactions.map {
            ClipboardElement(category = ClipboardCategory.Reactions, name = it, value = it)
        } + questions.map {
            ClipboardElement(category = ClipboardCategory.Questions, name = it, value = it)
        } + funnyLines.map {
            ClipboardElement(category = ClipboardCategory.Funny, name = it, value = it)
        } + hashtags.map {
            ClipboardElement(category = ClipboardCategory.Hashtags, name = it, value = it)
        }
    }

    /**
     * The lists live in the companion object, so they are built once and shared by every
     * MessagePresets instance. listOf gives a read-only List, so getSubtypes only reads them.
     */
    companion object {

        /**
         * Feeds the Names category, 19 entries, first in the output. Many strings write characters
         * outside the Basic Multilingual Plane as two backslash-u escapes, a high surrogate (D800
         * to DBFF) followed by a low one (DC00 to DFFF). Edits must keep each pair together, or
         * the string holds an unpaired surrogate. An entry's position here is its position within
         * the category in getSubtypes output.
         */
        val decorativeNames = listOf(
            "Bro \uD83D\uDC80",
            "\ud835\udce8\ud835\udcf8\ud835\udcfe \ud835\udcf0\ud835\udcf8 \ud835\udcf0\ud835\udcf2\ud835\udcfb\ud835\udcf5 \ud83d\udc85\ud83c\udfff",
            "\u1656\u1640SSI\u144e\u2019 \ud83c\udf54",
            "Dead \u271e",
            "\ud835\udc3a\ud835\udc5c \ud835\udc28\ud835\udc1f\ud835\udc1f \ud835\udc5e\ud835\udc62\ud835\udc52\ud835\udc52\ud835\udc5b \ud83d\udc51 ",
            "\ud83c\udd42\ud83c\udd37\ud83c\udd44\ud83c\udd43 \ud83c\udd43\ud83c\udd37\ud83c\udd34 \ud83c\udd75 \ud83c\udd44\ud83c\udd3f",
            "\ud835\udc7a\ud835\udc6f\ud835\udc76\ud835\udc7e \u2018\ud835\udc6c\ud835\udc74 \ud835\udc79\ud835\udc6c\ud835\udc6a\ud835\udc6c\ud835\udc70\ud835\udc77\ud835\udc7b\ud835\udc7a \ud83e\uddfe",
            "\ud835\udc03\ud835\udc28\ud835\udc27\u2019\ud835\udc2d \ud835\udc1f\ud835\udc28\ud835\udc2b\ud835\udc20\ud835\udc1e\ud835\udc2d \ud835\udc30\ud835\udc21\ud835\udc1e\ud835\udc2b\ud835\udc1e \ud835\udc32\ud835\udc28\ud835\udc2e \ud835\udc1b\ud835\udc1e\ud835\udc25\ud835\udc28\ud835\udc27\ud835\udc20 \ud83c\udfaa",
            "\ud835\udc3d\ud835\udc62\ud835\udc60\ud835\udc61 \ud835\udc50\u210e\ud835\udc56\ud835\udc59\ud835\udc59\ud835\udc56\ud835\udc5b \u21af ",
            "\u1961\u1946\u1959\u2019r\u1971 \ud835\ude00\ud835\uddfc \ud835\uddbf\u1972m\u1946\u1959s",
            "I am \uD800\uDF14\uD800\uDECF\uD800\uDF0F\uD800\uDF0F\uD800\uDF0A\uD800\uDF04\uD800\uDF15\uD800\uDECF",
            "YIK\u15f4\u1515",
            "\u1d0b\u1d07\u1d07\u1d18 \u026a\u1d1b \ud83d\udcaf",
            "\u1d1c\u0274\u1d05\u1d07\u0280s\u1d1b\u1d0f\u1d0f\u1d05 \u1d1b\u029c\u1d07 \u1d00ss\u026a\u0262\u0274\u1d0d\u1d07\u0274\u1d1b",
            "\u2071\u2019\u1d50 \u1d4d\u1d43\u1d4d\u1d4d\u2071\u207f\u1d4d",
            "V\u035fa\u035fm\u035fo\u035fs\u035f p\u0332a\u035fl\u035fo\u035fm\u035fa\u035f \ud83d\ude97",
            "Clown to clown conversation \uD83E\uDD21",
            "s\u029f\u1d00\u028f \u1d07\u1d20\u1d07\u0280\u028f\u1d05\u1d00\u028f",
            "S\u0336A\u0336V\u0336A\u0336G\u0336E\u0336"
        )
        /**
         * Feeds the Greetings category, 12 entries, placed right after all Names elements.
         */
        val greetings = listOf(
            "Hi",
            "Hello",
            "Hey, what\u2019s up?",
            "Hola",
            "See you later alligator \uD83D\uDC0A",
            "Ahoy!",
            "Dear \ud835\udcae\ud835\udcbe\ud835\udcc7",
            "Good night \u263e",
            "Good morning \u2764\ufe0e\ufe0e",
            "Hello stranger",
            "\u2133\ud835\udcb6\ud835\udcb9\ud835\udcb6\ud835\udcc2\u212f",
            "Bawnjorno"
        )
        /**
         * Feeds the Slang category, 13 entries; an entry made only of escapes is still a single
         * element, its name and value being the whole string.
         */
        val slang = listOf(
            "lol",
            "Slay",
            "fr",
            "\uD83D\uDEAB\uD83E\uDDE2",
            "lmao",
            "wyd",
            "On my way",
            "\u4e2b\u5342\u5342\u5342\u5342\u5342\u4e02",
            "\ud83c\udd71\ufe0e\ud83c\udd78\ud83c\udd71\ufe0e\ud83c\udd7b\ud83c\udd74 \ud83d\udcda\ud83d\ude4f",
            "H\u033eo\u033et\u033e \u033es\u033et\u033eu\u033ef\u033ef\u033e",
            "\ud835\ude76\ud835\ude7e\ud835\ude70\ud835\ude83 \ud83d\udc10",
            "Crop",
            "\uD800\uDF05\uD800\uDF0B\uD800\uDF04\uD800\uDF17"
        )
        /**
         * Feeds the Love category, 10 entries, which includes holiday and birthday wishes as well
         * as affection messages.
         */
        val loveMessages = listOf(
            "I love you \u2764\ufe0f",
            "\uaab6\uaaae\uaa9c\uaac0 \uaa97\uaaae\uaa8a \u2764\ufe0f\ufe0f",
            "I miss you so much",
            "\u722a\u4e28\u4e02\u4e02 \u311a\u3116\u3129",
            "Have a good day! \u2764\ufe0f",
            "\u0c0c\u2042\u210d\ud835\udd52\ud835\udd61\ud835\udd61\ud835\udd6a \ud835\udd53\ud835\udd5a\ud835\udd63\ud835\udd65\ud835\udd59\ud835\udd55\ud835\udd52\ud835\udd6a\u2042\u0c0c",
            "Happy Birthday \u2764\ufe0f\ud83c\udf89",
            "H\u1d00\u1d18\u1d18\u028f E\u1d00s\u1d1b\u1d07\u0280 \ud83d\udc30\ud83d\udc23",
            "\ud83c\udf84\ud83c\udf81\ud83d\udc9d\ud835\udc74\ud835\udc86\ud835\udc93\ud835\udc93\ud835\udc9a \ud835\udc6a\ud835\udc89\ud835\udc93\ud835\udc8a\ud835\udc94\ud835\udc95\ud835\udc8e\ud835\udc82\ud835\udc94 \ud83d\udc9d\ud83c\udf81\ud83c\udf84",
            "Happy New Year \uD83C\uDF87\uD83C\uDF86"
        )
        /**
         * Feeds the PickUpLines category, 12 entries; long sentences are kept whole as single
         * elements with no splitting or trimming.
         */
        val pickUpLines = listOf(
            "You\u2019re so beautiful that you made me forget my pick up line",
            "What\u2019s the worst pick up line you have ever heard? I\u2019m trying to assess my competition",
            "Can I ask your opinion on something?",
            "Give me your most unpopular opinion",
            "Hey. Are you busy? Do you have a few minutes so I can hit on you?",
            "STOP GHOST\u2d4aNG",
            "Don\u2019t you just hate it when people try to use pickup lines on you?",
            "Tell me something I don\u2019t know \uD83E\uDD14",
            "When I text you goodnight later, what phone number should I use? \uD83D\uDE44",
            "What sport would you compete in if you were in the Olympics?",
            "What\u2019s a movie that always makes you cry?",
            "What is your most used emoji? \uD83D\uDE0F"
        )
        /**
         * Feeds the Reactions category, 11 entries, emitted between PickUpLines and Questions.
         */
        val reactions = listOf(
            "Bro was flabbergasted \uD83D\uDC80",
            "Relatable",
            "\u01a0\u0198 \u0198AR\u04bc\u019d",
            "\u1946k \u1472\u1946\u1946m\u1971r",
            "\u1455\u15e9\u146dY \u1515\u14aa\u15e9Y \ud83d\udc85",
            "All fax no printer \uD83D\uDDA8\uD83D\uDEAB",
            "First",
            "Early",
            "\ud835\udd39\ud835\udd6a\ud835\udd56 \ud835\udd3d\ud835\udd56\ud835\udd5d\ud835\udd5a\ud835\udd54\ud835\udd5a\ud835\udd52",
            "\u1515I\u15f0\u146d",
            "\ud835\udda3\ud835\uddba\ud835\uddc6\ud835\uddc7 \ud835\udda6\ud835\uddc2\ud835\uddc7\ud835\uddba"
        )
        /**
         * Feeds the Questions category, 9 entries, even though several entries contain no question
         * mark.
         */
        val questions = listOf(
            "V\u026a\u1d07\u1d21 \u1d00\u1d1b \u028f\u1d0f\u1d1c\u0280 \u1d0f\u1d21\u0274 \u0280\u026as\u1d0b",
            "Should I post this on Instagram?",
            "\ud835\ude84\ud835\ude99\ud835\ude8d\ud835\ude8a\ud835\ude9d\ud835\ude8e \ud835\ude98\ud835\ude97 \ud835\ude95\ud835\ude92\ud835\ude8f\ud835\ude8e:",
            "\u2112\ud835\udcbe\ud835\udccb\ud835\udcbe\ud835\udcc3",
            "\ua9c1 S\u2113\u03b9\u03bd\u03b9\u03b7 \ua9c2",
            "\ud835\udc0d\ud835\udc1e\ud835\udc30 \ud835\udc29\ud835\udc28\ud835\udc2c\ud835\udc2d",
            "\ud835\ude7d\ud835\ude98 \ud835\ude91\ud835\ude8a\ud835\ude9c\ud835\ude91\ud835\ude9d\ud835\ude8a\ud835\ude90\ud835\ude9c, \ud835\ude93\ud835\ude9e\ud835\ude9c\ud835\ude9d \ud835\ude9f\ud835\ude92\ud835\ude8b\ud835\ude8e\ud835\ude9c",
            "How can I help you?",
            "10/10 would do it again"
        )
        /**
         * Feeds the Funny category, 14 entries, emitted just before Hashtags.
         */
        val funnyLines = listOf(
            "\ua4af\ua2ea\ua2ec\ua254\ua2ec\ua2ea\ua326\ua1d9",
            "Aw shit, here we go again",
            "\ua730\u0299\u026a, \u1d0f\u1d18\u1d07\u0274 \u1d1c\u1d18!",
            "Hey \u03c1\ufe0e\ud835\udcd4\ufe0e\ud835\udc13\ufe0e\u03b5\u24c7",
            "It is so bad I want to give you a zero, but that\u2019s not possible, so I give you a one",
            "\ud835\ude87\ud835\ude98\ud835\udea1\ud835\ude98 \ud835\ude76\ud835\ude98\ud835\ude9c\ud835\ude9c\ud835\ude92\ud835\ude99 \ud835\ude76\ud835\ude92\ud835\ude9b\ud835\ude95",
            "\ud835\udc09\ud835\udc0e\ud835\udc0e\ud835\udc0e\ud835\udc0e\ud835\udc07\ud835\udc0d \ud835\udc02\ud835\udc04\ud835\udc04\ud835\udc04\ud835\udc04\ud835\udc0d\ud835\udc00",
            "It was at this moment he knew, he F\u2019d up",
            "\ud835\ude78\ud835\ude9d\u2019\ud835\ude9c \ud835\ude96\ud835\ude8e, \ud835\udc0c\ud835\udc00\ud835\udc11\ud835\udc08\ud835\udc0e!",
            "\ud835\ude7c\ud835\ude8a\ud835\udea2 \ud835\ude9d\ud835\ude91\ud835\ude8e \ud835\ude8f\ud835\ude98\ud835\ude9b\ud835\ude8c\ud835\ude8e \ud835\ude8b\ud835\ude8e \ud835\udea0\ud835\ude92\ud835\ude9d\ud835\ude91 \ud835\udea2\ud835\ude98\ud835\ude9e",
            "It\u2019s gonna be legen\u2026 \ud835\udc30\ud835\udc1a\ud835\udc22\ud835\udc2d \ud835\udc1f\ud835\udc28\ud835\udc2b \ud835\udc22\ud835\udc2d\u2026 dary!",
            "\ud835\udc3b\ud835\udc5c\ud835\udc64 \ud835\udc66\ud835\udc5c\ud835\udc62 \ud835\udc51\ud835\udc5c\ud835\udc56\ud835\udc5b\u2019\uff1f",
            "\u15f0\u15e9\u144e\u144e\u15e9GGI\u15e9 \u15f0\u15e9\u144e\u144e\u15e9GGI\u15e9 \ud83e\udee0",
            "This week, a hot new bombshell enters the villa "
        )
        /**
         * Feeds the Hashtags category, 20 entries, always last in the output; each string keeps
         * its leading # because the text is passed through unchanged.
         */
        val hashtags = listOf(
            "#madewithfonts",
            "#fyp",
            "#learnontiktok",
            "#trending",
            "#likeforlikes",
            "#explorepage",
            "#followforfollowback",
            "#viral",
            "#foryoupage",
            "#instagram",
            "#love",
            "#duet",
            "#fun",
            "#boring",
            "#tiktokmademebuyit",
            "#explore",
            "#viralposts",
            "#comedy",
            "#tiktokfamous",
            "#viralvideos"
        )
    }
}
