/* Stand-in for libbmobpay, which can't be had: l(...) does nothing. */
void Java_com_bmob_app_sport_SportApplication_l(void *env, void *cls, void *obj) {}
