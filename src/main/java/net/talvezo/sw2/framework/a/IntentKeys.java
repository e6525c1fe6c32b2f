/*
 * String keys for intent extras: a file path, the previous screen's class name and selected path,
 * and a screen command and its value for both requests and results.
 */
package net.talvezo.sw2.framework.a;

/**
 * Keys for intent extras.
 */
public class IntentKeys {
  public static String filePath = "INTENT_KEY_FILE_PATH";
  public static String prevScreenClassName = "INTENT_KEY_PREV_SCREEN_CLASS_NAME";
  public static String prevScreenSelectedPath = "INTENT_KEY_PREV_SCREEN_SELECTED_PATH";

  public static String screenResultCmd = "INTENT_KEY_SCREEN_RESULT_CMD";
  public static String screenResultCmdValue = "INTENT_KEY_SCREEN_RESULT_CMD_VALUE";

  public static String screenCmd = "INTENT_KEY_SCREEN_CMD";
  public static String screenCmdValue = "INTENT_KEY_SCREEN_CMD_VALUE";
}
