/*
 * Declares Realm-style accessor pairs for an answer record: an int answerId, status, content and
 * answer strings, and a correctness flag.
 */
package io.realm;

public interface y6 {
    public int realmGet$answerId();
    public void realmSet$answerId(int value);
    public String realmGet$answerStatus();
    public void realmSet$answerStatus(String value);
    public boolean realmGet$isCorrect();
    public void realmSet$isCorrect(boolean value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$answer();
    public void realmSet$answer(String value);
}
