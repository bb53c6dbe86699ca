/*
 * Holds every player-facing message as a string indexed by the int constants below, with built-in
 * English defaults. initLanguage reads a language text file, writing the English defaults out
 * first when the file is absent or its line count differs from NUMBER_OF_PHRASES, and then copies
 * the lines into phrases in order. getPhrase looks up a phrase by constant and turns each stored
 * backslash-n escape into a real line break. The constants, the english array and the file lines
 * share one ordering, so line k of the file is the phrase for the constant whose value is k.
 * initLanguage has to run before any getPhrase call.
 */
package com.galrevan.bvz.main;

import com.galrevan.bvz.command.EditBvzArena;
import com.galrevan.bvz.save.TextFile;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;

 /**
* Language.java - A static class that hold the language phrases for the program
*/
public class Language
{
    /**
     * Count of phrase slots. It equals the number of entries in english (indexes 0 through 80) and
     * is the exact line count a language file must have to be kept as it is. Adding a phrase means
     * raising this number, adding a constant with the next index, and appending a default at that
     * same position in english.
     */
    public final static int NUMBER_OF_PHRASES = 81;
    /**
     * Index 0 holds the language's own name. The English default stores the plain word ENGLISH
     * there, without colour codes.
     */
    public final static int LANGUAGE = 0;
    public final static int GAME_NAME = 1;
    public final static int GAME_STARTING = 2;
    public final static int GAME_STARTED = 3;
    public final static int JOIN_LOBBY = 4;
    public final static int JOIN_GAME_WORK = 5;
    public final static int JOIN_GAME_BREAK = 6;
    public final static int LEAVE_GAME = 7;
    public final static int GAME_LIST = 8;
    /**
     * Indexes 9 through 16 are the basic error and usage replies. Their defaults start with a
     * green colour code and, unlike 1 through 8, do not end with a RESET.
     */
    public final static int NO_ARENA_ARGUMENT_ERROR = 9;
    public final static int NOT_AN_ARENA_ERROR = 10;
    public final static int NOT_HUMAN_PLAYER_ERROR = 11;
    public final static int ARENA_NOT_ENABLED_ERROR = 12;
    public final static int NOT_IN_GAME_ERROR = 13;
    public final static int ALREADY_IN_GAME_ERROR = 14;
    public final static int NO_ARGS_MESSAGE = 15;
    public final static int INVALID_ARGS_MESSAGE = 16;
    /**
     * The default contains the uppercase word ARENA as literal text. getPhrase returns it
     * unchanged, so any arena name has to be substituted by whoever uses the phrase. The same
     * holds for the ARENA token in indexes 20, 22, 23, 39 and 74.
     */
    public final static int ARENA_STOPPED_MESSAGE = 17;
    /**
     * A multi-line help text joined with backslash-n escapes. With the default text, getPhrase
     * yields four display lines: a header followed by the join, leave and list usages.
     */
    public final static int BVZ_HELP_MESSAGE = 18;
    public final static int BVZ_NO_ARENA_SUPPLIED_ERROR = 19;
    public final static int ARENA_ENABLED_MESSAGE = 20;
    public final static int GAME_IS_RUNNING = 21;
    public final static int GAME_HAS_STARTED = 22;
    public final static int ARENA_DISABLED_MESSAGE = 23;
    public final static int ARENA_ALREADY_ENABLED = 24;
    public final static int ARENA_ALREADY_DISABLED = 25;
    public final static int NO_VALUE_SELECTED_ERROR = 26;
    public final static int NOT_VALID_VALUE = 27;
    public final static int NEED_VALUE_TO_SET = 28;
    public final static int NOT_VALID_NUMBER = 29;
    public final static int NOT_VALID_LOC = 30;
    public final static int NUM_VALUE_SET = 31;
    public final static int LOC_VALUE_SET = 32;
    public final static int VOL_VALUE_SET = 33;
    public final static int NOT_VALID_VOLUME = 34;
    public final static int NO_WORLD_EDIT = 35;
    public final static int NOT_A_VALID_SELECTION = 36;
    /**
     * A multi-line arena summary. Its default carries the literal tokens GAME, MAX, MIN, WAIT,
     * ENABLED, RUNNING, DIFFICULTY, LOBBY_POS, LAWN_POS_1, LAWN_POS_2, LEDGE_POS_1, LEDGE_POS_2
     * and WOOL_COSTS, which getPhrase leaves as they are.
     */
    public final static int ARENA_INFO_LINE = 37;
    public final static int CREATED_ARENA = 38;
    public final static int REMOVED_ARENA = 39;
    public final static int NO_NAME_PROVIDED = 40;
    public final static int ARENA_ALREADY_EXISTS = 41;
    public final static int CANNOT_USE_COMMAND = 42;
    /**
     * The default is the word POINTS itself, in blue bold, with no RESET after it.
     */
    public final static int POINTS = 43;
    public final static int IS_NOT_WALL = 44;
    public final static int BOUGHT_WALL = 45;
    public final static int WALL_IS_UP = 46;
    public final static int NOT_ENOUGH_POINTS = 47;
    public final static int BOUGHT_TURRET = 48;
    public final static int TURRET_ALREADY_FIRING = 49;
    public final static int ZOMBIES_ATE_BRAINZ = 50;
    /**
     * End-of-game summary. Its default holds the literal tokens WAVE, TOTAL_KILLS, STREAK,
     * BEST_PLAYER and PLAYER_KILLS, spread over several lines through backslash-n escapes.
     */
    public final static int SCORE_REVIEW = 51;
    /**
     * Indexes 52 through 55 are item lore texts. Their defaults have no colour codes and use
     * backslash-n escapes where a line should break.
     */
    public final static int FLAME_BOW_LORE = 52;
    public final static int RPG_BOW_LORE = 53;
    public final static int GRENADE_POT_LORE = 54;
    public final static int BASIC_BOW_LORE = 55;
    /**
     * Indexes 56 through 59 are item names. Their defaults are bare uppercase words without colour
     * codes.
     */
    public final static int BASIC_BOW_NAME = 56;
    public final static int FLAME_BOW_NAME = 57;
    public final static int RPG_BOW_NAME = 58;
    public final static int GRENADE_POT_NAME = 59;
    public final static int SHOPKEEPER = 60;
    public final static int UNEXPECTED_ARGS = 61;
    /**
     * The default contains the literal token WORD inside quotes. Index 65 does the same with the
     * token CMD.
     */
    public final static int ADDED_ITEM = 62;
    public final static int ALREADY_AN_ITEM = 63;
    public final static int NOT_AN_ELEMENT = 64;
    public final static int SUCCESSFULLY_REMOVED_ELEMENT = 65;
    public final static int NOT_VALID_WHITELIST_ARGS = 66;
    public final static int LIST_HELP_MESSAGE = 67;
    public final static int ADMIN_HELP_MESSAGE = 68;
    public final static int NOT_VALID_ADMIN_ARGS = 69;
    /**
     * The default is built from the toString output of five EditBvzArena value lists. That text is
     * fixed when english is built and reaches the file only when the file is written from the
     * defaults.
     */
    public final static int ARENA_SET_VALUE_HELP = 70;
    public final static int WHITELISTED_CMDS = 71;
    public final static int NO_DATA_FOR_GAME = 72;
    public final static int CANNOT_BE_ENABLED = 73;
    public final static int GAME_HAS_BEEN_DISABLED = 74;
    public final static int NOT_VALID_DOUBLE = 75;
    public final static int DOUBLE_VALUE_SET = 76;
    public final static int NOT_VALID_DATA = 77;
    public final static int DATA_VALUE_SET = 78;
    /**
     * A numbered rule list in one entry, with a backslash-n escape before each item, so getPhrase
     * gives one line per rule. Entry 80 holds the matching title.
     */
    public final static int TUTORIAL_BOOK_TEXT = 79;
    public final static int TUTORIAL_BOOK_TITLE = 80;
    /**
     * A colour-coded tag ending in RESET and a space, meant to go in front of messages. It is not
     * part of phrases and is never written to or read from the language file.
     */
    public final static String prefix = ChatColor.WHITE + "[" + ChatColor.BLUE + "B" + ChatColor.GOLD + "v" + ChatColor.GRAY + "Z" + ChatColor.WHITE + "]" + ChatColor.RESET + " ";
    /**
     * Default phrases in index order, each entry's trailing comment giving its index. Line breaks
     * inside a phrase are written as the two-character escape backslash-n (the Java literal with a
     * doubled backslash) rather than a real newline, so no stored phrase contains a real line
     * break. getPhrase converts the escapes back. Since this is a static final array, entry 70
     * calls toString on the EditBvzArena lists while the JVM initialises Language, capturing
     * whatever those lists hold at that moment.
     */
    private static final String[] english = {
        "ENGLISH", //string 0
        
        ChatColor.BLUE + "Blocks" + ChatColor.GOLD + "V" + ChatColor.GRAY + "Zombies" + ChatColor.RESET, //1
        
        ChatColor.GREEN + "Game starting soon..." + ChatColor.RESET, //2
        
        ChatColor.GREEN + "Game has started" + ChatColor.RESET, //3
        
        ChatColor.GREEN + "You are now in Lobby" + ChatColor.RESET, //4
        
        ChatColor.GREEN + "You have now joined a game" + ChatColor.RESET, //5
        
        ChatColor.GREEN + "You weren't able to join the game" + ChatColor.RESET, //6
        
        ChatColor.GREEN + "You have left the game" + ChatColor.RESET, //7
        
        ChatColor.GREEN + "Current games in Blocks vs Zombies:" + ChatColor.RESET, //8
        
        //BASIC ERRORS
        ChatColor.GREEN + "You need to supply an arena as an argument", //9
        
        ChatColor.GREEN + "That's not an arena, to see a list of current arena, type /bvz list", //10
        
        ChatColor.GREEN + "You need to be a human player to do that command", //11
        
        ChatColor.GREEN + "That arena hasn't been enabled yet", //12
        
        ChatColor.GREEN + "You aren't in a game", //13
        
        ChatColor.GREEN + "You are already in a game", //14
        
        ChatColor.GREEN + "You don't have any arguments, try " + ChatColor.GRAY + "/bvz help" + ChatColor.GREEN + " for help", //15
        
        ChatColor.GREEN + "That is not a valid argument, try " +
            ChatColor.GRAY + "/bvz help" + ChatColor.GREEN + " for help", //16

        ChatColor.GREEN + "Arena " + ChatColor.RED + "ARENA" + ChatColor.GREEN + " has been stopped", //17
        
        new StringBuilder().append(ChatColor.RED).append("---------").append(ChatColor.BLACK).append("|").append(ChatColor.GREEN).
            append(" BVZ HELP").append(ChatColor.BLACK).append(" |").append(ChatColor.RED).append("---------").append("\\n").
            append(ChatColor.RED).append("/bvz join <arena>").append(ChatColor.GREEN).append(" - joins <arena>, if possible").
            append("\\n").append(ChatColor.RED).append("/bvz leave").append(ChatColor.GREEN).
            append(" - leaves the area you are currently in").append("\\n").append(ChatColor.RED).append("/bvz list").
            append(ChatColor.GREEN).append(" - lists the current arenas to join").toString(), //18
        
        ChatColor.GREEN + "You haven't supplied an arena argument.", //19
        
        //ADMINISTRATOR COMMANDS
        ChatColor.GREEN + "Arena ARENA has been enabled", //20
        
        ChatColor.GREEN + "That game is currently running and can't be edited", //21
        
        ChatColor.RED + "ARENA " + ChatColor.GREEN + "has been started", //22
        
        ChatColor.GREEN + "Arena ARENA has been disabled", //23
        
        ChatColor.GREEN + "That arena is already enabled", //24
        
        ChatColor.GREEN + "That arena is already disabled", //25
        
        ChatColor.GREEN + "You need to specify which value you want to edit", //26
        
        ChatColor.GREEN + "You have not selected a valid value to edit", //27
        
        ChatColor.GREEN + "You need to supply an argument to set the value to", //28
        
        ChatColor.GREEN + "That's not a valid number argument", //29
        
        ChatColor.GREEN + "That's not a valid location argument", //30
        
        ChatColor.GREEN + "Number value set", //31
        
        ChatColor.GREEN + "Location value set", //32
        
        ChatColor.GREEN + "Volume value set", //33
        
        ChatColor.GREEN + "That's not a valid volume argument", //34
        
        ChatColor.GREEN + "You don't have world edit installed", //35
        
        ChatColor.GREEN + "You have not selected world edit positions correctly/fully", //36
        
        new StringBuilder().append(ChatColor.GREEN).append("Game: ").append(ChatColor.GOLD).append("GAME").
            append(ChatColor.GREEN).append("\\nMax: ").append(ChatColor.WHITE).append("MAX").append(ChatColor.GOLD).append(" | ").
            append(ChatColor.GREEN).append("Min: ").append(ChatColor.WHITE).append("MIN").append(ChatColor.GOLD).append(" | ").
            append(ChatColor.GREEN).append(" wait: ").append(ChatColor.WHITE).append("WAIT").
            append(ChatColor.GREEN).append("\\nEnabled: ").append(ChatColor.WHITE).append("ENABLED").
            append(ChatColor.GREEN).append("\\nRunning: ").append(ChatColor.WHITE).append("RUNNING").
            append(ChatColor.GREEN).append("\\nDifficulty: ").append(ChatColor.WHITE).append("DIFFICULTY").
            append(ChatColor.GREEN).append("\\nLobby: ").append(ChatColor.WHITE).append("LOBBY_POS").
            append(ChatColor.GREEN).append("\\nLawn: ").append("\\n  pos1: ").append(ChatColor.WHITE).append("LAWN_POS_1").
            append(ChatColor.GREEN).append("\\n  pos2: ").append(ChatColor.WHITE).append("LAWN_POS_2").
            append(ChatColor.GREEN).append("\\nLedge: ").append("\\n  pos1: ").append(ChatColor.WHITE).append("LEDGE_POS_1").
            append(ChatColor.GREEN).append("\\n  pos2: ").append(ChatColor.WHITE).append("LEDGE_POS_2").
            append(ChatColor.GREEN).append("\\nWool costs: ").append(ChatColor.WHITE).append("WOOL_COSTS").toString(), //37

        ChatColor.GREEN + "You have created a new arena", //38

        new StringBuilder().append(ChatColor.GREEN).append("You have removed ARENA, but don't worry,").
            append(" the data is still saved and can be restored by recreating the arena").toString(), //39

        ChatColor.GREEN + "You need to supply the name of the arena", //40

        ChatColor.GREEN + "That arena already exists, try a new name", //41

        ChatColor.GREEN + "You cannot use that command in game", //42
        
        //GAME COMMANDS
        new StringBuilder().append(ChatColor.BLUE).append(ChatColor.BOLD).append("POINTS").toString(), //43
        
        ChatColor.GREEN + "That colour is not a wall in this game.", //44
        
        ChatColor.GREEN + "You have just bought a wall, congrats!", //45
        
        ChatColor.GREEN + "That wall has already been put up", //46
        
        ChatColor.GREEN + "You require more points to do that action", //47
        
        ChatColor.GREEN + "You have just bought a turret!", //48
        
        ChatColor.GREEN + "That turret has already been activated", //49
        
        new StringBuilder().append(ChatColor.GREEN).append(ChatColor.BOLD).append("ZOMBIES ATE YOUR BRAINZZZz").
            append(ChatColor.RESET).append(ChatColor.GREEN).append(" better luck next time...").toString(), //50
        
        new StringBuilder().append(ChatColor.GREEN).append("Final Scores: ").append("\\n    Final Wave: ").
            append(ChatColor.GOLD).append("WAVE").append(ChatColor.GREEN).append("\\n    Total Kills: ").
            append(ChatColor.GOLD).append("TOTAL_KILLS").append(ChatColor.GREEN).append("\\n    Longest Kill streak: ").
            append(ChatColor.GOLD).append("STREAK").append(ChatColor.GREEN).append(" by ").
            append(ChatColor.RED).append("BEST_PLAYER").append(ChatColor.GREEN).append("\\n    Your Kills: ").
            append(ChatColor.GOLD).append("PLAYER_KILLS").toString(), //51
        
        "Mysterious powers allow this bow\\n to shoot flaming arrows. use wisely", //52
        
        "Modern warfare's best weapon \\n it will kill a monster from distance in one shot \\n NOTE there is no explosion, yet!", //53
        
        "Grenades can be through a short distance \\n and will kill a group of zombies but leave mobs \\n such as chicken mounts unharmed", //54
        
        "The bow you start the game with and \\n can be upgraded in damage and knock back", //55
        
        "BASIC_BOW", //56

        "FLAME_BLOW", //57

        "RPG", //58

        "GRENADE", //59

        ChatColor.GOLD + "Crazy Dave", //60

        //ADMIN WHITELIST COMMAND
        ChatColor.GREEN + "Unexpected arguments at the end of the command", //61

        ChatColor.GREEN + "Added command \"WORD\" to the list, view with " + ChatColor.RED + "/bvz admin cmds list", //62

        ChatColor.GREEN + "That command has already been added to the list", //63

        ChatColor.GREEN + "That is not a command in the list", //64

        ChatColor.GREEN + "Successfully removed \"CMD\" from the list, view with " + ChatColor.RED + "/bvz admin cmds list", //65

        ChatColor.GREEN + "That is not a valid argument for editing the list, for help try \"/bvz admin cmds help\"", //66

        new StringBuilder().append(ChatColor.RED).append("---").append(ChatColor.BLACK).append("|").
            append(ChatColor.GREEN).append(" BVZ ADMIN LIST HELP").append(ChatColor.BLACK).
            append(" |").append(ChatColor.RED).append("---").append("\\n").append(ChatColor.GREEN).
            append("  Used to edit the commands that players can use in game (cmd means command)").append("\\n").append(ChatColor.GREEN).
            append("    include the '/' in <cmd>; ex: \"/bvz leave\"").append("\\n").append(ChatColor.RED).append("/bvz admin cmds add <cmd>").
            append(ChatColor.GREEN).append(" - adds cmd if it isn't in the list (no duplicates)").append("\\n").append(ChatColor.RED).
            append("/bvz admin cmds remove <cmd>").append(ChatColor.GREEN).append(" - removes <cmd> if it is in the list").
            append("\\n").append(ChatColor.RED).append("/bvz admin cmds list").append(ChatColor.GREEN).
            append(" - lists the current white-listed commands").toString(),//67

        new StringBuilder().append(ChatColor.RED).append("-----").append(ChatColor.BLACK).append("|").append(ChatColor.GREEN).
            append(" BVZ ADMIN HELP").append(ChatColor.BLACK).append(" |").append(ChatColor.RED).append("-----").append("\\n").
            append(ChatColor.RED).append("/bvz admin stop <arena>").append(ChatColor.GREEN).
            append(" - stops the game <arena>, can't be joined").append("\\n").append(ChatColor.RED).
            append("/bvz admin start <arena>").append(ChatColor.GREEN).
            append(" - starts the game <arnea>, can be joined (must be enabled)").append("\\n").append(ChatColor.RED).
            append("/bvz admin enable <arena>").append(ChatColor.GREEN).
            append(" - enables game <arena>, auto starts on boot-up and allows start-up").append("\\n").append(ChatColor.RED).
            append("/bvz admin disable <arena>").append(ChatColor.GREEN).
            append(" - disables game <arena>, can't be started").append("\\n").append(ChatColor.RED).
            append("/bvz admin create <arena>").append(ChatColor.GREEN).
            append(" - adds a new arena <arena>, will load data in \\pugins...\\arenas\\<arena>.ser").append("\\n").append(ChatColor.RED).
            append("/bvz admin remove <arena>").append(ChatColor.GREEN).
            append(" - removes <arena>, but doesn't delete data from \\plugins...\\arenas\\<arena>.ser").append("\\n").append(ChatColor.RED).
            append("/bvz admin cmds <args>").append(ChatColor.GREEN).
            append(" - edits the commands that players can use in game, /bvz admin cmds help").append("\\n").append(ChatColor.RED).
            append("/bvz admin set <arena> <object> <value>").append(ChatColor.GREEN).
            append(" - sets <arena>'s <object> to <value> for help do ").append(ChatColor.RED).append("/bvz admin set help").
            append("\\n").append(ChatColor.RED).append("/bvz admin info <arena>").append(ChatColor.GREEN).
            append(" - views information for <arena>").toString(),//68

        ChatColor.GREEN + "That is not a valid admin command, try \"" + ChatColor.RED + "/bvz admin help" + ChatColor.GREEN + "\" for help", //69

        new StringBuilder().append(ChatColor.RED).append("----").
            append(ChatColor.BLACK).append("|").append(ChatColor.GREEN).
            append(" BVZ ADMIN SET HELP").append(ChatColor.BLACK).append(" |").
            append(ChatColor.RED).append("----").append("\\n").append(ChatColor.RED).
            append("/bvz admin set <arena> <object> <value>").append(ChatColor.GREEN).append(" - main command").
            append("\\n  ").append(ChatColor.RED).append("<arena>").append(ChatColor.GREEN).
            append(" - arena to be edited").append("\\n  ").
            append(ChatColor.RED).append("<object>").append(ChatColor.GREEN).append(" - thing to edit:").append("\\n    ").
            append(ChatColor.WHITE).append("nums: ").append(ChatColor.BLUE).append(EditBvzArena.numVals.toString()).append("\\n    ").
            append(ChatColor.WHITE).append("locs: ").append(ChatColor.BLUE).append(EditBvzArena.locValues.toString()).append("\\n    ").
            append(ChatColor.WHITE).append("vols: ").append(ChatColor.BLUE).append(EditBvzArena.volumeVals.toString()).append("\\n    ").
            append(ChatColor.WHITE).append("dbls: ").append(ChatColor.BLUE).append(EditBvzArena.doubleVals.toString()).append("\\n    ").
            append(ChatColor.WHITE).append("data: ").append(ChatColor.BLUE).append(EditBvzArena.dataTypeVals.toString()).append("\\n  ").
            append(ChatColor.RED).append("<value>").append(ChatColor.GREEN).append(" - what to set object to").append("\\n    ").
            append(ChatColor.GREEN).append("for nums, a number is <value>").append("\\n    ").
            append(ChatColor.GREEN).append("for locs, <value> is x y z; or \"me\" for your location (always the world you're in)").
            append("\\n      ").append(ChatColor.WHITE).append("ex: \"/bvz admin set arena lobby me\" ").append("\\n      ").
            append("ex: \"/bvz admin set arena lobby 100 128 -100\"").append("\\n    ").
            append(ChatColor.GREEN).append("for vols, use \"we\" for world edit selection, needs WorldEdit").append("\\n    ").
            append(ChatColor.GREEN).append("for dbls, use a number with a decimal ex: 2.35").append("\\n    ").
            append(ChatColor.GREEN).append("for data use a block, wool, folowed by a ':' with a data type after it then a number").
            append("\\n      ").append(ChatColor.WHITE).append("ex: \"/bvz admin set arena wool:5 8\"").toString(), //70

            ChatColor.GREEN + "Currently white-listed commands", //71
            
            ChatColor.RED + "Game GAME does not have data associated with it. It can't be regenerated and will be erased", //72
            
            ChatColor.RED + "That game cannot be enabled", //73
            
            ChatColor.RED + "ARENA has been stopped and disabled due to no longer being valid with specifications", //74
            
            //DOUBLE AND DATA SET VALUES
            ChatColor.GREEN + "That is not a valid double value", //75
            
            ChatColor.GREEN + "Double value set", //76
            
            ChatColor.GREEN + "That is not a valid Data value", //77
            
            ChatColor.GREEN + "Data value set", //78
            
            "When in game, there are a few things to know"
                + "\\n  1. Kill zombies"
                + "\\n  2. You get 1 points per zombie killed"
                + "\\n  3. If you kill zombies in rapid succession, you can get gold for kill-streak rewards"
                + "\\n  4. Walls can be bought by right clicking on a corresponding color of wool"
                + "\\n  5. Turrets can be bought for 15 points by standing on a diamond block and shooting an arrow at a dispenser within the lawn and"
                + " it will automatically fire and mark itself with glow stone."
                + "\\n  6. Gold can be traded at Crazy Dave’s shop (only one trader at a time) for weapons"
                + "\\n  7. You can only use whitelisted commands set by admins"
                + "\\n  8. Zombies spawn in a wave pattern"
                + "\\n  9. use the command /bvz leave to leave"
                + "\\n 10. when a player quits a game, all his turrets de-activate.", //79
                
                new StringBuilder().append(ChatColor.RED).append(ChatColor.BOLD).append("Zombie Survival Guide").toString() //80
    };
    /**
     * Loaded by initLanguage. It stays null until that call, so getPhrase must not run before the
     * plugin is enabled.
     */
    public static String[] phrases;
    
    /**
     * Fills phrases from languageFile, first writing the English defaults when needed. Any file
     * with NUMBER_OF_PHRASES lines is used as it stands, whatever its content.
     */
    public static void initLanguage(File languageFile)
    {
        // TextFile is given the absolute path, while the existence test below goes through the
        // File object itself.
        TextFile file = new TextFile(languageFile.getAbsolutePath());
        // First run: with no file on disk, the English defaults are written before anything is
        // read into phrases.
        if (!languageFile.exists())
        {
            // Creates the parent folders, up to the last separator.
            new File(languageFile.getAbsolutePath().substring(0, languageFile.getAbsolutePath().lastIndexOf(File.separatorChar))).mkdirs();
            // Copies english into a list in index order, so line k of the saved text is the phrase
            // for index k.
            ArrayList<String> text = new ArrayList<>();
            for (String line : english)
                text.add(line);
            file.setText(text);
            file.save();
        }
        // The held text is checked against NUMBER_OF_PHRASES. A file with, say, 80 lines, one
        // short of the current set, is replaced wholesale by the English defaults, so any
        // translated lines in it are not kept.
        if (file.getText().size() != NUMBER_OF_PHRASES)
        {
            // The same parent-folder creation as the first-run branch. File.mkdirs does nothing
            // and returns false when the folders already exist, so repeating it here does no harm.
            new File(languageFile.getAbsolutePath().substring(0, languageFile.getAbsolutePath().lastIndexOf(File.separatorChar))).mkdirs();
            ArrayList<String> text = new ArrayList<>();
            for (String line : english)
                text.add(line);
            file.setText(text);
            file.save();
        }
        // The array length comes from the held text, not from NUMBER_OF_PHRASES, and the array
        // order follows the line order.
        phrases = file.getText().toArray(new String[file.getText().size()]);
    }
    
    /**
     * Returns the phrase for a constant with backslash-n escapes turned into real newlines. For
     * example, the default for index 18 comes back as four display lines. Because String.replace
     * produces a new result, the stored entry in phrases keeps its escapes, and every call repeats
     * the conversion.
     */
    public static String getPhrase(int index)
    {
        // The bound comes from phrases.length. An index such as -1, or 81 with a full file,
        // returns null, and a caller that appends or sends that result without a check gets null
        // rather than a message.
        if (index >= 0 && index < phrases.length)
            return phrases[index].replace("\\n", "\n");
        else
            return null;
    }
}
