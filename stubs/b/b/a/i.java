package b.b.a;

/** Stand-in for the game-engine library: the input processor that the input hands its events to. */
public interface i {
    boolean a(int keyCode);

    boolean b(int keyCode);

    boolean a(char character);

    /** touch down */
    boolean a(int screenX, int screenY, int pointer, int button);

    boolean b(int screenX, int screenY, int pointer, int button);

    boolean a(int screenX, int screenY, int pointer);

    boolean a(int screenX, int screenY);

    boolean c(int amount);
}
