package app.dao;

/** The continuation a caller of the DAO's suspending method passes in. */
public class UpdateSubjectContinuation extends b8.c_2 {
}
