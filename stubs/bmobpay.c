/* Stand-in for libbmobpay: l() does nothing. */
void Java_com_bmob_app_sport_SportApplication_l() {}
