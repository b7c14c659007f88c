package b.b.a;

/** Stand-in for the game-engine library: the application listener that the backend drives. */
public interface b_2 {
    /** create */
    void a();

    /** resize */
    void b(int width, int height);

    /** render */
    void d();

    /** pause */
    void b();

    /** resume */
    void c();

    /** dispose */
    void e();
}
