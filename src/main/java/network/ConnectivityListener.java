package network;

public interface ConnectivityListener {
    void onConnectivityChanged(boolean connected);
}
