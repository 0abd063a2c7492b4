package api.manager;

final class ResultRunnable implements Runnable {
    final ApiManager apiManager;
    final Ub.l_2 response;

    ResultRunnable(ApiManager apiManager, Ub.l_2 response) {
        this.apiManager = apiManager;
        this.response = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Hands the stored response to ApiManager.handleSignInResponse when run.
        ApiManager.handleSignInResponse(this.apiManager, this.response);
    }
}
