// Stand-in for Play Services vision's internal text recognizer options (obfuscated name), written for this project.
package a.c.a.a.h.f;

public class m {
}
