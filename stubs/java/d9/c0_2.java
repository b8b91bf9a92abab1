// Stand-in for the RevenueCat class whose JSON reader PlayerActionFunction's default kind references (shrunk name).
package d9;

public class c0_2 {
}
