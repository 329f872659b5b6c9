function [dist, mypath, strand, num] = DNA_FZ(a, code, sb, db, N)
% DNA_FZ Simulated DNA computation of the shortest path from sb to db.
%   [dist, mypath, strand, num] = DNA_FZ(a, code, sb, db, N): a is the weight
%   matrix of a directed graph (Inf where there is no edge), code(i,:) the
%   word of vertex i.
%   Ligation makes N random molecules: each is a walk that starts at a random
%   vertex and follows random out-edges for 0 to n-1 steps, ending early at a
%   vertex that has none. Its strand is the word of its first vertex, then for
%   each edge i->j a(i,j) random bases and the word of j.
%   PCR keeps the strands that begin with code(sb,:) and end with code(db,:);
%   num is how many remain. Gel electrophoresis picks the remaining strand
%   whose length less L a vertex (its weight) is least: dist is that weight,
%   mypath its vertices, strand the strand. With none left, dist = Inf,
%   mypath = [], strand = '' and num = 0.
n = size(a, 1);
L = size(code, 2);
bases = 'ACGT';
edge = isfinite(a) & ~eye(n);
deg = sum(edge, 2);
nbr = zeros(n, max([deg; 1]));   % nbr(i,1:deg(i)): the out-neighbours of i
for i = 1:n
    nbr(i, 1:deg(i)) = find(edge(i, :));
end

% Ligation, all molecules a step at a time
cur = randi(n, N, 1);
steps = randi(n, N, 1) - 1;
walk = zeros(N, n);
walk(:, 1) = cur;
nv = ones(N, 1);                 % vertices in each walk
S = repmat(' ', N, L + (n - 1) * (max([a(edge); 0]) + L));
S(:, 1:L) = code(cur, :);
len = L * ones(N, 1);            % length of each strand
for t = 1:n-1
    k = find(steps >= t & deg(cur) > 0);
    if isempty(k)
        break;
    end
    nxt = nbr(sub2ind(size(nbr), cur(k), floor(rand(numel(k), 1) .* deg(cur(k))) + 1));
    w = a(sub2ind([n n], cur(k), nxt));
    for p = 1:max(w) + L         % p-th base of the spacer and word that follow
        m = w + L >= p;
        q = p - w(m);            % place in the word of nxt, where >= 1
        ch = bases(randi(4, sum(m), 1));
        nm = nxt(m);
        ch(q >= 1) = code(sub2ind(size(code), nm(q >= 1), q(q >= 1)));
        S(sub2ind(size(S), k(m), len(k(m)) + p)) = ch;
    end
    len(k) = len(k) + w + L;
    nv(k) = nv(k) + 1;
    walk(sub2ind(size(walk), k, nv(k))) = nxt;
    cur(k) = nxt;
end

% PCR
first = all(S(:, 1:L) == repmat(code(sb, :), N, 1), 2);
last = S(sub2ind(size(S), repmat((1:N)', 1, L), repmat(len - L, 1, L) + repmat(1:L, N, 1)));
keep = find(first & all(last == repmat(code(db, :), N, 1), 2));
num = numel(keep);

% Gel electrophoresis
if num == 0
    dist = Inf;
    mypath = [];
    strand = '';
    return;
end
[dist, b] = min(len(keep) - L * nv(keep));
b = keep(b);
mypath = walk(b, 1:nv(b));
strand = S(b, 1:len(b));
