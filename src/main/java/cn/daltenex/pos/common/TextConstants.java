package cn.daltenex.pos.common;

/**
 * Text constants; TextNonEmptyPredicate reads value to load this class early.
 */
public class TextConstants {
    public static String value = "";
}
